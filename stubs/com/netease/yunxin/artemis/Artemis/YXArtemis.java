// Stand-in for NetEase's network diagnostics SDK (YXArtemis; not served here): keeps the names of
// the diagnostics tasks that are running, in memory.
package com.netease.yunxin.artemis.Artemis;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class YXArtemis {
    private static final Set<String> RUNNING = Collections.synchronizedSet(new LinkedHashSet<>());

    private YXArtemis() {
    }

    /** A task of this name started. */
    public static void started(String taskSpecName) {
        RUNNING.add(String.valueOf(taskSpecName));
    }

    /** The task of this name finished: it is no longer running. */
    public static void a(String taskSpecName) {
        RUNNING.remove(String.valueOf(taskSpecName));
    }

    public static boolean isRunning(String taskSpecName) {
        return RUNNING.contains(String.valueOf(taskSpecName));
    }
}

// Stand-in for NetEase's network diagnostics SDK (YXArtemis; not served here): the report sink.
// Reports are kept in memory (the last 100), newest last; nothing is sent.
package com.netease.yunxin.artemis.Artemis;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    /** The report server's address, set from the app's config. */
    public static volatile String c;

    private static final f_2 INSTANCE = new f_2();

    public static final class Report {
        public final String taskSpecName;
        public final String message;
        public final String data;
        public final String address;
        public final int code;

        Report(String taskSpecName, String message, String data, String address, int code) {
            this.taskSpecName = taskSpecName;
            this.message = message;
            this.data = data;
            this.address = address;
            this.code = code;
        }
    }

    private final List<Report> reports = new ArrayList<>();

    public static f_2 a() {
        return INSTANCE;
    }

    /** Records one task's report: its message, its data (JSON text) and where it was to go. */
    public synchronized void b(c_2 task, String message, String data, String address) {
        reports.add(new Report(task == null ? null : task.taskSpecName, message, data, address,
                task == null ? 0 : task.mCode));
        if (reports.size() > 100) {
            reports.remove(0);
        }
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }
}

package app.async.scheduler;

import java.util.concurrent.TimeUnit;

/**
 * Clock settings of the schedulers: whether to use System.nanoTime (system property
 * "rx3.scheduler.use-nanotime") and how far the clock may drift (minutes, property
 * "rx3.scheduler.drift-tolerance", 15 by default) before a periodic task is rebased.
 */
public abstract class Scheduler {
    public static final boolean useNanoTime = Boolean.getBoolean("rx3.scheduler.use-nanotime");

    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(
            Long.getLong("rx3.scheduler.drift-tolerance", 15L));
}

package app.async.scheduler;

import disposable.Disposable;

import disposal.DisposableHelper;
import disposal.EmptyDisposable;
import disposal.SequentialDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Base for workers that run tasks after a delay or periodically.
 */
public abstract class ScheduleWorker implements Disposable {

    /**
     * Returns the current time in the given unit.
     *
     * @param unit the time unit
     * @return the current time in the given time unit.
     */
    public static long now(TimeUnit unit) {
        // The clock source depends on Scheduler.useNanoTime; the millisecond clock can jump when
        // wall time changes.
        if (!Scheduler.useNanoTime) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
        return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a runnable for immediate execution.
     *
     * @see #schedule(Runnable, long, TimeUnit)
     */
    public void scheduleNow(final Runnable r) {
        schedule(r, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a Runnable for execution after a time delay relative to the current time.
     *
     * @param delayTime the time from now to delay execution
     * @param unit      the time unit
     * @return a Disposable to cancel the scheduled task.
     */
    public abstract Disposable schedule(Runnable run, long delayTime, TimeUnit unit);

    /**
     * Schedules a periodic execution of the given task with the given initial delay and period.
     *
     * @param run          the task to execute
     * @param initialDelay the time to delay first execution
     * @param period       the period between successive executions
     * @param unit         the time unit
     * @return a Disposable to cancel the periodic task.
     */
    public final Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        // first holds the initial schedule; mar is returned and later holds each rescheduled run.
        final SequentialDisposable first = new SequentialDisposable();

        final SequentialDisposable mar = new SequentialDisposable();
        // Set before scheduling so the task always sees a holder, even if it runs at once.
        mar.lazySet(first);

        long periodNanos = unit.toNanos(period);
        long firstNowNanos = ScheduleWorker.now(TimeUnit.NANOSECONDS);
        // Example: now 500 ns and initial delay 200 ns gives a first start of 700 ns.
        long firstStartNanos = firstNowNanos + unit.toNanos(initialDelay);

        // lastNanos starts at now, so the first drift check measures from scheduling time.
        PeriodicTask periodicTask = new PeriodicTask(this, firstStartNanos, run,
                firstNowNanos, mar,
                periodNanos);
        Disposable d = schedule(periodicTask, initialDelay, unit);
        // If the worker refuses the task, that same handle is returned and no holder is used.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        DisposableHelper.replace(first, d);

        return mar;
    }
}

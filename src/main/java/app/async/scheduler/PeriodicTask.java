/*
 * Runs the wrapped task, then reschedules itself as a one-shot delay on the same worker, storing
 * each new handle in the shared taskRef. Disposing taskRef cancels the pending run and ends the
 * chain at the check after the next run. Run times count from nextStartNanos plus runCount periods
 * to hold a fixed rate; a clock jump beyond the drift tolerance rebases that origin.
 */
package app.async.scheduler;

import disposable.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements Runnable {
    public final Object runnable;
    public final ScheduleWorker worker;
    public final SequentialDisposable taskRef;
    public final long periodNanos;
    public long nextStartNanos;
    public long runCount;
    public long lastNanos;

    public PeriodicTask(ScheduleWorker worker,
                        long nextStartNanos,
                        Runnable runnable,
                        long lastNanos,
                        SequentialDisposable taskRef,
                        final long periodNanos) {
        this.worker = worker;
        this.runnable = runnable;
        this.taskRef = taskRef;
        this.periodNanos = periodNanos;
        this.lastNanos = lastNanos;
        this.nextStartNanos = nextStartNanos;
    }

    @Override
    public final void run() {
        ((Runnable) runnable).run();

        final Disposable tr = taskRef.get();
        if (tr == DisposableHelper.DISPOSED) {
            return;
        }

        long midNanoTime = ScheduleWorker.now(TimeUnit.NANOSECONDS);

        long delay;
        // Keep the fixed-rate schedule unless the clock jumped outside the drift tolerance
        if (Scheduler.driftToleranceNanos + midNanoTime >= (lastNanos)
                && midNanoTime < (lastNanos) + periodNanos
                + Scheduler.driftToleranceNanos) {

            // Example: start 1000, period 100, first pass makes runCount 1 and nextTick 1100; if
            // now is 1040, the delay is 60.
            long nextTick = nextStartNanos + ++runCount * periodNanos;
            delay = nextTick - midNanoTime;
        } else {

            delay = periodNanos;
            long afterPeriod = midNanoTime + periodNanos;

            long courseFix = ++runCount;
            // Rebases so nextStartNanos plus runCount periods equals the next run: now 5000,
            // period 100, runCount 3 gives 4800, and the following pass aims at 5200.
            nextStartNanos = afterPeriod - (periodNanos * courseFix);
        }

        lastNanos = midNanoTime;

        // Replacing the handle in taskRef lets a single dispose on it cancel whichever run is
        // currently pending.
        DisposableHelper.replace(taskRef, worker.schedule(this, delay, TimeUnit.NANOSECONDS));
    }

}

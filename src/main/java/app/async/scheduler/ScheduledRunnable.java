/*
 * Runs a task once and then disposes itself, which shuts down or disposes its worker, whether the
 * task returns or throws; a throw is reported and rethrown.
 */
package app.async.scheduler;

import disposable.Disposable;

import schedulers.ThreadWorker;

import app.util2.AppUtils;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable runnable;
    public final ScheduleWorker worker;
    public Thread runner;

    public ScheduledRunnable(Runnable runnable, ScheduleWorker worker) {
        this.runnable = runnable;
        this.worker = worker;
    }

    @Override
    public final void run() {
        runner = Thread.currentThread();

        try {
            runnable.run();
        } catch (Throwable e) {
            AppUtils.reportError(e);
            throw e;
        } finally {
            // Dispose runs before runner is cleared, so it still sees its own thread as runner
            // and, for a ThreadWorker, takes the shutdown branch instead of worker.dispose().
            dispose();
            runner = null;
        }
    }

    @Override
    public final void dispose() {
        if (runner == Thread.currentThread() && worker instanceof ThreadWorker) {
            // Disposing from the worker's own thread only shuts its executor down
            ThreadWorker threadWorker = (ThreadWorker) worker;
            if (!threadWorker.disposed) {
                threadWorker.disposed = true;
                threadWorker.executor.shutdown();
            }
        } else {
            worker.dispose();
        }
    }
}

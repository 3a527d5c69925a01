/*
 * Wraps a periodic task so it runs only while not disposed; disposing it, by call or by a task
 * failure, also disposes the whole worker it was given. A failure is reported and then rethrown to
 * the caller.
 */
package app.async.scheduler;

import disposable.Disposable;

import tasks.PeriodicRunnable;

import app.util2.AppUtils;

public final class DisposableTask implements Disposable, Runnable {
    public final PeriodicRunnable task;
    public final ScheduleWorker worker;
    public volatile boolean disposed;

    public DisposableTask(PeriodicRunnable task, ScheduleWorker worker) {
        this.task = task;
        this.worker = worker;
    }

    @Override
    public final void run() {
        if (!disposed) {
            try {
                task.run();
            } catch (Throwable e) {
                dispose();
                AppUtils.reportError(e);
                throw e;
            }
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        worker.dispose();
    }
}

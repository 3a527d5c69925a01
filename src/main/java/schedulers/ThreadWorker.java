package schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.async.scheduler.ScheduleWorker;
import app.async.scheduler.ScheduledRunnable;
import disposable.Disposable;
import disposal.EmptyDisposable;

/** A worker with its own single thread; disposing it shuts the thread down. */
public class ThreadWorker extends ScheduleWorker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker() {
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ThreadWorker");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public Disposable schedule(Runnable run, long delayTime, TimeUnit unit) {
        if (disposed) return EmptyDisposable.INSTANCE;
        ScheduledRunnable task = new ScheduledRunnable(run, this);
        final ScheduledFuture<?> future;
        try {
            future = executor.schedule(task, Math.max(delayTime, 0L), unit);
        } catch (RejectedExecutionException e) {
            return EmptyDisposable.INSTANCE;
        }
        return () -> future.cancel(true);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}

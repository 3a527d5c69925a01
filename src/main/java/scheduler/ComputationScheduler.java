package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import disposable.Disposable;

/** Runs delayed work on a small pool of daemon background threads. */
public final class ComputationScheduler {
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(
            Math.max(1, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "ComputationScheduler");
                thread.setDaemon(true);
                return thread;
            });

    /** Runs [run] after [delay]; disposing the result cancels it if it has not run yet. */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledFuture<?> future = executor.schedule(run, delay, unit);
        return () -> future.cancel(false);
    }
}

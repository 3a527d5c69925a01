package schedulers;

import scheduler.ComputationScheduler;

/** The shared schedulers. */
public final class SchedulerPool {
    public static final ComputationScheduler computation = new ComputationScheduler();

    private SchedulerPool() {
    }
}

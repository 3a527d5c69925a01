/*
 * Base task that carries a fixed priority, zero by default, and a lastRunTime that starts at zero.
 * Subclasses supply execute.
 */
package app.task5;

public abstract class PriorityTask {

    public final int priority;

    public long lastRunTime;

    public PriorityTask() {
        this.priority = 0;
        this.lastRunTime = 0;
    }

    public PriorityTask(int priority) {
        this.lastRunTime = 0;
        this.priority = priority;
    }

    public abstract void execute();

}

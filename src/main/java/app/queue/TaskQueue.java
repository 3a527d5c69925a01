package app.queue;

/** A queue that runs the tasks given to it. */
public interface TaskQueue {
    void enqueue(Runnable task);
}

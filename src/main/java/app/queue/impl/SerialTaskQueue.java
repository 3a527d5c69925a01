package app.queue.impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.queue.TaskQueue;

/** Runs its tasks one after another on the given executor, in the order they were enqueued. */
public final class SerialTaskQueue implements TaskQueue {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void enqueue(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        executor.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (tasks) {
                next = tasks.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}

package app.handler;

import java.util.concurrent.locks.Lock;

import app.task.TaskHandle;

/**
 * One queued runnable of a MainHandlerQueue, in a doubly linked list guarded by the queue's lock;
 * the list keeps the runnable alive while the handler only holds the weak TaskHandle.
 */
public final class Node {
    public final Lock lock;
    public final Runnable runnable;
    public final TaskHandle task;
    public Node next;
    public Node prev;

    public Node(Lock lock, Runnable runnable) {
        this.lock = lock;
        this.runnable = runnable;
        this.task = new TaskHandle(runnable, this);
    }

    /** Unlinks this node and returns its handle. */
    public TaskHandle remove() {
        lock.lock();
        try {
            if (prev != null) prev.next = next;
            if (next != null) next.prev = prev;
            prev = null;
            next = null;
        } finally {
            lock.unlock();
        }
        return task;
    }
}

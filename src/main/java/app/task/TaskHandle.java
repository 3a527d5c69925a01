package app.task;

import java.lang.ref.WeakReference;

import app.handler.Node;

/**
 * What the handler runs for a queued runnable: runs it if it is still alive, then takes its node
 * off the queue.
 */
public final class TaskHandle implements Runnable {
    private final WeakReference<Runnable> delegate;
    private final WeakReference<Node> reference;

    public TaskHandle(Runnable delegate, Node node) {
        this.delegate = new WeakReference<>(delegate);
        this.reference = new WeakReference<>(node);
    }

    @Override
    public void run() {
        Runnable runnable = delegate.get();
        Node node = reference.get();
        if (node != null) node.remove();
        if (runnable != null) runnable.run();
    }
}

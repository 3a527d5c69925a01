package observer;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/**
 * The end of a completion chain: runs [action] once the chain completes, unless disposed first.
 * It holds the upstream's Disposable so that disposing it cancels the pending work.
 */
public final class AttentionCallback extends AtomicReference<Disposable> implements Disposable {
    public final Runnable action;
    private volatile boolean disposed;

    public AttentionCallback(Runnable action) {
        this.action = action;
    }

    public void onSubscribe(Disposable upstream) {
        set(upstream);
        if (disposed) {
            upstream.dispose();
        }
    }

    public void onComplete() {
        if (!disposed) {
            disposed = true;
            action.run();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Disposable upstream = getAndSet(null);
        if (upstream != null) {
            upstream.dispose();
        }
    }
}

package completable;

import java.util.concurrent.atomic.AtomicReference;

import app.async.scheduler.MainThreadScheduler;
import disposable.Disposable;
import observer.AttentionCallback;

/** Hands the completion on to [downstream] on [scheduler]'s thread. */
public final class OuterSubscriber extends AtomicReference<Disposable> implements Disposable, Runnable {
    public final AttentionCallback downstream;
    public final MainThreadScheduler scheduler;

    public OuterSubscriber(AttentionCallback downstream, MainThreadScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    public void onSubscribe(Disposable upstream) {
        set(upstream);
        downstream.onSubscribe(this);
    }

    public void onComplete() {
        set(scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        Disposable current = getAndSet(null);
        if (current != null) {
            current.dispose();
        }
    }
}

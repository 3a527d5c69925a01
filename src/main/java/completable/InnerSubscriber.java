package completable;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/** A timer's task: completes [outer] when it runs; holds the timer so disposing cancels it. */
public final class InnerSubscriber extends AtomicReference<Disposable> implements Disposable, Runnable {
    public final OuterSubscriber outer;

    public InnerSubscriber(OuterSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.onComplete();
    }

    @Override
    public void dispose() {
        Disposable timer = getAndSet(null);
        if (timer != null) {
            timer.dispose();
        }
    }
}

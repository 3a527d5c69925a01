package disposal;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/** A field holding one Disposable at a time, which can be replaced; disposing it disposes that one. */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable initial) {
        lazySet(initial);
    }

    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}

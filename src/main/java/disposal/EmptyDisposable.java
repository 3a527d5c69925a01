package disposal;

import disposable.Disposable;

/** A Disposable that holds nothing; returned where a task was refused. */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
        // nothing to let go
    }

    public boolean isDisposed() {
        return this == INSTANCE;
    }
}

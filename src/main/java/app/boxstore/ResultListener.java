package app.boxstore;

import io.objectbox.TxCallback;

/** The outcome of an async store call: the result, or the error. */
public interface ResultListener extends TxCallback<Object> {
    void onResult(Object result, Throwable error);

    @Override
    default void txFinished(Object result, Throwable error) {
        onResult(result, error);
    }
}

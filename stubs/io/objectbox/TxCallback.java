// Stand-in for ObjectBox (io.objectbox): result of an async transaction.
package io.objectbox;

public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}

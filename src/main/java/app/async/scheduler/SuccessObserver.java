/*
 * Receives a cancel handle through onSubscribe and a result through onSuccess.
 */
package app.async.scheduler;

import disposable.Disposable;

public interface SuccessObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T value);
}

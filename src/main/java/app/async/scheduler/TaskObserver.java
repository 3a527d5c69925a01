/*
 * Receives values, an error or completion, and a cancel handle.
 */
package app.async.scheduler;

import disposable.Disposable;

public interface TaskObserver<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Disposable d);
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): result of an SDK call.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}

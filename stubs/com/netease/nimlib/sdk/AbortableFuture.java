// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a pending SDK call that
// can be cancelled.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}

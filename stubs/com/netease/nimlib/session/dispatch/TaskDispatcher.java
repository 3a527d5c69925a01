// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): which stored tasks a query returns; kind picks them (any kind: all).
package com.netease.nimlib.session.dispatch;

public final class TaskDispatcher {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the answer of an SDK
// request told to its caller, under its compiled name.
package com.netease.nimlib.net.a.d;

public final class b_2 {
    private b_2() {
    }

    /** Told the answer of one request: its id, the code and the failure, if any. */
    public interface a_2 {
        void onResponse(String orderId, int code, Throwable desc);
    }
}

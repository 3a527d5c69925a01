// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the answer of an SDK
// request, under its compiled name.
package com.netease.nimlib.p;

public final class f_2 {
    private f_2() {
    }

    /** Told the answer of one request: its id, the code and the failure, if any. */
    public interface b_2 {
        void onResponse(String orderId, int code, Throwable desc);
    }
}

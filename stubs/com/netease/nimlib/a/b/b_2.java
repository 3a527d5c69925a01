// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a pending AI proxy call, known by its
// request id.
package com.netease.nimlib.a.b;

public class b_2 {
    private final String requestId;

    public b_2(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}

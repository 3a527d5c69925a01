// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a pending AI proxy call with its timeout.
package com.netease.nimlib.a.c;

import com.netease.nimlib.a.b.b_2;

public class a_2 {
    private b_2 request;
    private long timeout;

    public a_2(b_2 request, long timeout) {
        this.request = request;
        this.timeout = timeout;
    }

    public b_2 a() { return request; }
    public long b() { return timeout; }
    public void a(b_2 request) { this.request = request; }
    public void a(long timeout) { this.timeout = timeout; }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): sends a request through a
// queue, under its compiled name.
package com.netease.nimlib.biz.c.d;

import com.netease.nimlib.biz.e.a_2;
import com.netease.nimlib.biz.e.e.q_2;

public final class i_2 {
    private i_2() {
    }

    public static void d(q_2 queue, a_2 request) {
        synchronized (queue.pending) {
            queue.pending.add(request);
        }
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the IM service's request
// sender, under its compiled name; requests handed to it wait here, as no server takes them.
package com.netease.nimlib.biz.c;

import com.netease.nimlib.biz.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<a_2> pending = new ArrayList<>();

    public static void a(b_2 sender, a_2 request) {
        synchronized (sender.pending) {
            sender.pending.add(request);
        }
    }
}

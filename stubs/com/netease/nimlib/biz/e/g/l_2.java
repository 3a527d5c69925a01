// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): ordering of sync
// packets, newest first, under its compiled name.
package com.netease.nimlib.biz.e.g;

import com.netease.nimlib.push.packet.b.c_2;

public final class l_2 {
    /** Orders packets by the number under tag 1, largest first (SwitchComparator kind 15). */
    public static int c(c_2 left, c_2 right) {
        return Long.compare(right.e(1), left.e(1));
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): ordering of sync
// packets, under its compiled name.
package com.netease.nimlib.biz.e.g;

import com.netease.nimlib.push.packet.b.c_2;

public final class k {
    /** Orders packets by the number under tag 1, smallest first (SwitchComparator kind 14). */
    public static int c(c_2 left, c_2 right) {
        return Long.compare(left.e(1), right.e(1));
    }
}

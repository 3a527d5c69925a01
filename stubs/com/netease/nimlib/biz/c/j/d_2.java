// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the delete-on-this-side
// request, under its compiled name.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public final class d_2 {
    /** The message that [option] deletes, as the request keeps it. */
    public static Object d(d_2 request, MsgDeleteSelfOption option) {
        return option.getMessage();
    }

    /** Orders delete requests by their message's time, oldest first (SwitchComparator kind 12). */
    public static int e(MsgDeleteSelfOption left, MsgDeleteSelfOption right) {
        return Long.compare(left.getMessage().getTime(), right.getMessage().getTime());
    }
}

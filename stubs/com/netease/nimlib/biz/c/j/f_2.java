// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the session delete
// request, under its compiled name.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

public final class f_2 {
    /** Orders delete requests by their time, oldest first (app.task.SwitchComparator kind 13). */
    public static int d(SessionMsgDeleteOption left, SessionMsgDeleteOption right) {
        return Long.compare(left.getTime(), right.getTime());
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): read receipts, under
// their compiled names.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public final class o_2 {
    private o_2() {
    }

    /** Whether the receipt belongs to the session [sessionId] of [type]. */
    public static Boolean e(String sessionId, SessionTypeEnum type, SessionAckInfo ack) {
        return ack != null && type == ack.getSessionType() && sessionId != null && sessionId.equals(ack.getSessionId());
    }
}

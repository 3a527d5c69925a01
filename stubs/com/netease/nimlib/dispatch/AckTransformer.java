// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): maps a session's read receipt to the time it was read up to.
package com.netease.nimlib.dispatch;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class AckTransformer {
    public static Object transformAck(AckTransformer transformer, SessionAckInfo info) {
        return info.getTime();
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): keeps the messages of one session: the filter pair holds the session id and type.
package com.netease.nimlib.session;

import android.util.Pair;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class SessionFilter {
    private SessionFilter() {
    }

    /** True when [message] belongs to the session (id, type) in [session]. */
    public static Object filterMessage(Pair<?, ?> session, IMMessage message) {
        return message != null && java.util.Objects.equals(session.first, message.getSessionId())
                && java.util.Objects.equals(session.second, message.getSessionType());
    }
}

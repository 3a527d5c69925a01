// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): maps a (session, value) pair to the value the session's observers get.
package com.netease.nimlib.session.dispatch;

import android.util.Pair;

public class SessionHandler {
    public static Object transformPair(SessionHandler handler, Pair<?, ?> pair) {
        return pair.second;
    }
}

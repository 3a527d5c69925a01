// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): picking the sessions and
// messages a query asked for, under their compiled names.
package com.netease.nimlib.session.b;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Set;

public final class c_2 {
    private c_2() {
    }

    /** A message whose uuid is in [uuids] is collected in [found]; returns whether it was. */
    @SuppressWarnings("unchecked")
    public static Boolean n(Set<?> uuids, ArrayList<?> found, IMMessage message) {
        boolean wanted = message != null && uuids.contains(message.getUuid());
        if (wanted) {
            ((ArrayList<Object>) found).add(message);
        }
        return wanted;
    }

    /** A session equal to [wanted] (same id) is collected in [found]; returns whether it was. */
    @SuppressWarnings("unchecked")
    public static Boolean m(d_2 wanted, ArrayList<?> found, d_2 session) {
        boolean same = session != null && wanted.sessionId.equals(session.sessionId);
        if (same) {
            ((ArrayList<Object>) found).add(session);
        }
        return same;
    }

    /** A message's uuid (null for no message). */
    public static Object d(IMMessage message) {
        return message == null ? null : message.getUuid();
    }

    /** The session id of a message (null for no message). */
    public static Object l(com.netease.nimlib.session.IMMessageImpl message) {
        return message == null ? null : message.getSessionId();
    }

    /** The posted step of [picker] (app.country.TaskRunnable kind 27): the stand-in keeps no pending query, nothing to do. */
    public static void i(c_2 picker) {
    }
}

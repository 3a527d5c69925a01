// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): one recent session
// (its id and the time of its last message), under its compiled name.
package com.netease.nimlib.session.b;

public class d_2 {
    public final String sessionId;
    public final long time;

    public d_2(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }
}

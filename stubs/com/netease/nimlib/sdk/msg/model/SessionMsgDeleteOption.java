// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a request to delete a
// session's messages up to a time.
package com.netease.nimlib.sdk.msg.model;

public class SessionMsgDeleteOption {
    private final String sessionId;
    private final long time;

    public SessionMsgDeleteOption(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}

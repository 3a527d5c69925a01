// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the answer of an AI proxy call.
package com.netease.nimlib.sdk.ai.result;

public class NIMAIModelCallResult {
    private final int code;
    private final String requestId;
    private final String content;

    public NIMAIModelCallResult(int code, String requestId, String content) {
        this.code = code;
        this.requestId = requestId;
        this.content = content;
    }

    public int getCode() { return code; }
    public String getRequestId() { return requestId; }
    public String getContent() { return content; }

    @Override
    public String toString() {
        return "NIMAIModelCallResult{code=" + code + ", requestId='" + requestId + "', content='" + content + "'}";
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): one piece of a streamed AI proxy
// call's answer.
package com.netease.nimlib.sdk.ai.result;

public class NIMAIModelStreamCallResult {
    private final int code;
    private final String requestId;
    private final String chunk;
    private final boolean finished;

    public NIMAIModelStreamCallResult(int code, String requestId, String chunk, boolean finished) {
        this.code = code;
        this.requestId = requestId;
        this.chunk = chunk;
        this.finished = finished;
    }

    public int getCode() { return code; }
    public String getRequestId() { return requestId; }
    public String getChunk() { return chunk; }
    public boolean isFinished() { return finished; }

    @Override
    public String toString() {
        return "NIMAIModelStreamCallResult{code=" + code + ", requestId='" + requestId + "', chunk='" + chunk + "', finished=" + finished + "}";
    }
}

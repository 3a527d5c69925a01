// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the content of an AI proxy call.
package com.netease.nimlib.sdk.ai.params;

public class NIMAIModelCallContent {
    private String msg;
    private int type;

    public NIMAIModelCallContent() {}

    public NIMAIModelCallContent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}

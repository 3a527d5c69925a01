// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): one earlier message of an AI
// conversation, sent with a call.
package com.netease.nimlib.sdk.ai.params;

public class NIMAIModelCallMessage {
    private com.netease.nimlib.sdk.ai.enums.NIMAIModelRoleType role;
    private String msg;
    private int type;

    public NIMAIModelCallMessage() {}

    public NIMAIModelCallMessage(com.netease.nimlib.sdk.ai.enums.NIMAIModelRoleType role, String msg, int type) {
        this.role = role;
        this.msg = msg;
        this.type = type;
    }

    public com.netease.nimlib.sdk.ai.enums.NIMAIModelRoleType getRole() { return role; }
    public void setRole(com.netease.nimlib.sdk.ai.enums.NIMAIModelRoleType role) { this.role = role; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}

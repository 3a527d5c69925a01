// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): who said a message of an AI
// conversation.
package com.netease.nimlib.sdk.ai.enums;

public enum NIMAIModelRoleType {
    SYSTEM("system"), USER("user"), ASSISTANT("assistant");

    private final String value;

    NIMAIModelRoleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a custom notification, a
// system message whose content is the sender's own text (JSON in this app).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

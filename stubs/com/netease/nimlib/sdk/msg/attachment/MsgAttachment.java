// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the attached part of a message.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}

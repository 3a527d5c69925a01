// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): makes outgoing messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    private static IMMessageImpl create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        IMMessageImpl msg = new IMMessageImpl();
        msg.sessionId = sessionId;
        msg.sessionType = type;
        msg.msgType = msgType;
        msg.fromAccount = NIMClient.getCurrentLogin() == null ? null : NIMClient.getCurrentLogin().getAccount();
        return msg;
    }

    /** An anchor for history queries: no content, at the given time. */
    public static IMMessageImpl createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessageImpl msg = create(sessionId, type, MsgTypeEnum.undef);
        msg.time = time;
        return msg;
    }

    public static IMMessageImpl createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessageImpl msg = create(sessionId, type, MsgTypeEnum.text);
        msg.content = text == null ? "" : text;
        return msg;
    }

    public static IMMessageImpl createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        IMMessageImpl msg = create(sessionId, type, MsgTypeEnum.custom);
        msg.content = content == null ? "" : content;
        msg.attachment = attachment;
        return msg;
    }

    public static IMMessageImpl createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        IMMessageImpl msg = create(sessionId, type, MsgTypeEnum.image);
        msg.attachment = new ImageAttachment(file, displayName);
        return msg;
    }

    public static IMMessageImpl createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        IMMessageImpl msg = create(sessionId, type, MsgTypeEnum.audio);
        msg.attachment = new AudioAttachment(file, duration);
        return msg;
    }
}

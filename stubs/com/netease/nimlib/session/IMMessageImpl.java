// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the message the builder makes and the service keeps.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
    public String uuid = UUID.randomUUID().toString();
    public String sessionId;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public MsgTypeEnum msgType = MsgTypeEnum.text;
    public String content = "";
    public MsgStatusEnum status = MsgStatusEnum.sending;
    public MsgDirectionEnum direct = MsgDirectionEnum.Out;
    public String fromAccount;
    public long time = System.currentTimeMillis();
    public MsgAttachment attachment;
    public String attachStr;
    public Map<String, Object> remoteExtension;

    @Override public String getUuid() { return uuid; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public String getContent() { return content; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public long getTime() { return time; }
    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override
    public String getAttachStr() {
        return attachStr != null ? attachStr : attachment == null ? null : attachment.toJson(false);
    }

    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> extension) { remoteExtension = extension; }

    /** A short text of [message] for logs: its uuid, session, type and status ("null" for none). */
    public static String toStringSimple(IMMessageImpl message) {
        if (message == null) return "null";
        return "IMMessage{uuid=" + message.uuid + ", sessionId=" + message.sessionId + ", sessionType=" + message.sessionType
                + ", msgType=" + message.msgType + ", status=" + message.status + "}";
    }
}

// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a conversation in the recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    String getRecentMessageId();

    String getContent();

    MsgTypeEnum getMsgType();

    long getTime();

    long getTag();

    void setTag(long tag);
}

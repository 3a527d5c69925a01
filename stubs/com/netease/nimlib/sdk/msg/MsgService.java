// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): sends, keeps and queries messages
// (in memory; see com.netease.nimlib.session.MsgServiceImpl).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction, int limit);

    void deleteRecentContact2(String account, SessionTypeEnum type);

    void clearChattingHistory(String account, SessionTypeEnum type);

    void deleteChattingHistory(IMMessage message);

    void updateRecent(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum type);

    int getTotalUnreadCount();
}

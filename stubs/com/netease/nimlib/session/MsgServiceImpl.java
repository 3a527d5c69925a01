// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the message store. Every message sent is kept
// in memory with its conversation and handed to the registered observers, as the SDK delivers it (a test
// delivers an incoming message by sending one with direction In from the other account);
// nothing goes over the network.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MsgServiceImpl implements MsgService, MsgServiceObserve {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Recent> recents = new LinkedHashMap<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();

    static <T> InvocationFuture<T> done(T result) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback != null) callback.onSuccess(result);
            }
        };
    }

    private static String key(String account, SessionTypeEnum type) {
        return type + "/" + account;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        Recent recent;
        synchronized (this) {
            if (message instanceof IMMessageImpl) ((IMMessageImpl) message).status = MsgStatusEnum.success;
            messages.remove(message);
            messages.add(message);
            recent = recents.computeIfAbsent(key(message.getSessionId(), message.getSessionType()),
                    k -> new Recent(message.getSessionId(), message.getSessionType()));
            recent.last = message;
            // A message the other side sent (as the server delivers it) counts unread until its chat clears it.
            if (message.getDirect() == MsgDirectionEnum.In) recent.unread++;
            recent = recent.copy();
        }
        List<IMMessage> delivered = Collections.singletonList(message);
        // As the SDK: the received-message observers hear only what the other side sent; a sent message changes the conversation.
        if (message.getDirect() == MsgDirectionEnum.In) for (Observer<List<IMMessage>> o : messageObservers) o.onEvent(delivered);
        // As the SDK: the status observers hear of each message this account sends, with its new status.
        else for (Observer<IMMessage> o : statusObservers) o.onEvent(message);
        List<RecentContact> changed = Collections.singletonList(recent);
        for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(changed);
        return done(null);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                             int limit, boolean asc) {
        long at = anchor.getTime() <= 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) {
            if (!java.util.Objects.equals(m.getSessionId(), anchor.getSessionId()) || m.getSessionType() != anchor.getSessionType()) continue;
            if (direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() <= at : m.getTime() >= anchor.getTime()) found.add(m);
        }
        found.sort(Comparator.comparingLong(IMMessage::getTime));
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                    : new ArrayList<>(found.subList(0, limit));
        }
        if (!asc) Collections.reverse(found);
        return done(found);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) if (uuids.contains(m.getUuid())) found.add(m);
        return done(found);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts(RecentContact anchor, QueryDirectionEnum direction,
                                                                                 int limit) {
        List<RecentContact> all = new ArrayList<>();
        for (Recent recent : recents.values()) all.add(recent.copy());
        all.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return done(new ArrayList<>(all.subList(0, Math.min(limit, all.size()))));
    }

    @Override
    public synchronized void deleteRecentContact2(String account, SessionTypeEnum type) {
        recents.remove(key(account, type));
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum type) {
        messages.removeIf(m -> java.util.Objects.equals(m.getSessionId(), account) && m.getSessionType() == type);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        messages.remove(message);
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        if (recent instanceof Recent) recents.put(key(recent.getContactId(), recent.getSessionType()), (Recent) recent);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum type) {
        Recent recent;
        synchronized (this) {
            recent = recents.get(key(account, type));
            if (recent == null || recent.unread == 0) return;
            recent.unread = 0;
            recent = recent.copy();
        }
        // As the SDK: a cleared count changes the conversation, which the recent-contact observers hear of.
        List<RecentContact> changed = Collections.singletonList(recent);
        for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(changed);
    }

    /** The unread counts of all conversations added up, as the SDK counts them. */
    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (Recent recent : recents.values()) total += recent.unread;
        return total;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) messageObservers.add(observer); else messageObservers.remove(observer);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) recentObservers.add(observer); else recentObservers.remove(observer);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) statusObservers.add(observer); else statusObservers.remove(observer);
    }

    static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        IMMessage last;
        int unread;
        long tag;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        /** The conversation as it stands now: as the SDK's, the contacts handed out are copies, not the store's own. */
        Recent copy() {
            Recent copy = new Recent(contactId, type);
            copy.last = last;
            copy.unread = unread;
            copy.tag = tag;
            return copy;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return type; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getRecentMessageId() { return last == null ? null : last.getUuid(); }
        @Override public String getContent() { return last == null ? "" : last.getContent(); }
        @Override public MsgTypeEnum getMsgType() { return last == null ? MsgTypeEnum.undef : last.getMsgType(); }
        @Override public long getTime() { return last == null ? 0L : last.getTime(); }
        @Override public long getTag() { return tag; }
        @Override public void setTag(long tag) { this.tag = tag; }
    }
}

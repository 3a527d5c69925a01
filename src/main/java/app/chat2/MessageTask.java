/*
 * Runs one of three jobs chosen by taskType and always returns UnitValue.INSTANCE. Type 0, built
 * by the list constructor, turns a loaded page of IM messages into UI entries in
 * ChatManager.cachedMessages, updates ChatManager's paging state, and posts a BitmapTask to the
 * main thread so the ResultCallback is told whether anything came back. The other types, built by
 * the fragment constructor, show a loading state and send a recorded audio file as a P2P or team
 * message.
 */
package app.chat2;

import groupchat.GroupChatFragment;

import callback.Callback;
import callback.ResultCallback;

import app.util.MainThreadPoster;

import tasks.BitmapTask;

import params.ParamMap;

import app.json.AppDispatchers;
import app.ui.base.BindingFragment;
import app.util.pair.SafeLazy;
import app.util.pair.UnitValue;

import app.collections.ListUtils;

import androidx.core.view.W_2;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageTask implements Callback {
    public final int taskType;
    public final Object first;
    public final Object second;
    public final long time;

    /**
     * Used for audio sends: first holds the fragment, second holds the file, and time is passed on
     * to sendAudioMessage. A taskIndex of 1 picks the one-to-one path, and any other value picks
     * the team path.
     */
    public MessageTask(final BindingFragment owner, final File file, final long timestamp, final int taskIndex) {
        taskType = taskIndex;
        first = owner;
        second = file;
        time = timestamp;
    }

    @Override
    public final Object invoke() {
        final int taskIndex = taskType;
        UnitValue value = UnitValue.INSTANCE;
        switch (taskIndex) {
            case 0: {
                final List list = (List) first;
                final ResultCallback resultCallback = (ResultCallback) second;
                // Clear the cached messages
                ArrayList cachedMessages = ChatManager.cachedMessages;
                // The cache is cleared first, so each page replaces the previous contents, and an
                // empty page leaves the cache empty.
                cachedMessages.clear();

                if (list.isEmpty()) {
                    // Code 5 marks an empty result and code 6 below marks a filled one; both reach
                    // the callback through the main thread.
                    BitmapTask task = new BitmapTask(resultCallback, 5);
                    SafeLazy lazy = AppDispatchers.lazyValue;
                    MainThreadPoster.post(new W_2(task, 2));
                } else {
                    final IMMessage newestMsg = (IMMessage) ListUtils.first(list);
                    // false when the first message is the requested one or fewer than 100 came back
                    ChatManager.loadingFlag = newestMsg.getTime() != time
                        && list.size() >= 100;
                    // With 100 messages whose first time differs from time, loadingFlag stays
                    // true; with 99 messages, or a first message at exactly time, it becomes
                    // false. The last element's time is stored as the oldest point reached.
                    ChatManager.oldestMsgTime.set(((IMMessage) ListUtils.last(list)).getTime());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        // Elements that are not IMMessageImpl, and blank messages, are dropped
                        // without changing the flags set above.
                        if (obj instanceof IMMessageImpl) {
                            ParamMap emptyArgs = ChatManager.emptyArgs;
                            IMMessageImpl msg = (IMMessageImpl) obj;
                            if (ChatManager.isBlankMessage(msg)) {
                                continue;
                            }
                            cachedMessages.add(ChatManager.toChatUIEntity(msg));
                        }
                    }

                    BitmapTask task = new BitmapTask(resultCallback, 6);
                    SafeLazy lazy = AppDispatchers.lazyValue;
                    MainThreadPoster.post(new W_2(task, 2));
                }
                break;
            }
            case 1: {
                ChatFragment self1 = (ChatFragment) first;
                File file = (File) second;
                self1.showLoading(true);
                ParamMap argMap = ChatManager.emptyArgs;
                ChatCallback callback = new ChatCallback(self1, 5);
                // The numeric userId becomes the P2P session id, and a ChatCallback with code 5
                // receives the send result.
                ChatManager.sendAudioMessage(String.valueOf(self1.userId), SessionTypeEnum.P2P, file, time, callback);
                break;
            }
            default: {
                GroupChatFragment self2 = (GroupChatFragment) first;
                File file = (File) second;
                self2.showLoading(true);
                ParamMap argMap = ChatManager.emptyArgs;
                final RoomUpdateHandler callback = new RoomUpdateHandler(self2, 10);
                ChatManager.sendAudioMessage(self2.teamId, SessionTypeEnum.Team, file, time, callback);
                break;
            }
        }

        return value;
    }

    public MessageTask(final List messages, final long time, final ResultCallback callback) {
        taskType = 0;
        first = messages;
        this.time = time;
        second = callback;
    }
}

package app.vap

import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import animation.AnimConfig
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * A listener of a VAP (mp4) animation's play: a subclass overrides the events it acts on, the rest
 * are ignored. The class also keeps state that several screens share: whether the sign-in prompt
 * shows, and list page counters.
 */
open class VapUtils : IAnimListener {
    /** The video's layout is known; false stops the play. */
    override fun onVideoConfigReady(config: AnimConfig): Boolean = true

    override fun onVideoStart() {}

    /** A frame was drawn. */
    override fun onFrameUpdate(frame: Int, config: AnimConfig?) {}

    override fun onVideoComplete() {}

    override fun onVideoDestroy() {}

    /** The play failed: the error's kind and text. */
    override fun onFailed(errorType: Int, errorMsg: String?) {}

    companion object {
        /**
         * Drops the recent contacts whose account is on the user's IM black list and hands the rest
         * to [callback]; [owner] is the screen that asked.
         */
        @JvmStatic
        fun filterBlacklistedUsers(owner: Any?, contacts: List<*>, callback: (List<Any>) -> Any?) {
            val friends = NIMClient.getService(FriendService::class.java)
            // The chats come as RecentContacts or, once shown (the share sheets), as MessageUIEntity rows.
            callback(contacts.mapNotNull { it as? MessageUIEntity ?: it as? RecentContact }
                .filter { !friends.isInBlackList((it as? MessageUIEntity)?.stringContactId ?: (it as RecentContact).contactId) })
        }

        /** Whether the daily sign-in prompt is to be shown. */
        @JvmField var showingSign: Boolean = false

        /** The next page of the family share list to load (from 1). */
        @JvmField var retryCount: Int = 1

        /** The next page of the friend list to load (from 1). */
        @JvmField var priority: Int = 1

        /**
         * The preview of a conversation's last message: its text. A custom message (JSON) also
         * puts its id into [ids], so that ChatActionLambda kind 0 can show "[voice]" or "[picture]"
         * once the messages are queried.
         */
        @JvmStatic
        fun buildMessagePreview(contact: RecentContact, ids: MutableList<String>): String {
            if (contact.msgType == MsgTypeEnum.custom) contact.recentMessageId?.let { ids.add(it) }
            return contact.content ?: ""
        }
    }
}

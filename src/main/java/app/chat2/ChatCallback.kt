/*
 * Handles asynchronous results for the one-to-one chat screen, with kind deciding what data holds
 * and what the fragment does with it. Kind 0 gets the peer's profile, fills the header and caches,
 * then requests the message list with a kind 1 callback. Kind 1 replaces the list and kind 4
 * prepends older history, both after ChatFragment.insertTimeDividers. Kinds 2, 3 and the rest take
 * the Boolean results of text, image and voice sends.
 */
package app.chat2

import android.view.View
import app.config.ConfigHolder
import app.databinding.ChatBinding
import app.util.ToastUtils
import app.stateview.StateView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.R

class ChatCallback(val owner: ChatFragment, val kind: Int) : (Any?) -> Any {
    override fun invoke(data: Any?): Any {
        val ui = Unit
        val chat = owner
        when (kind) {
            4 -> {
                val list = data as List<*>
                // Older pages go in at index 0 so existing rows stay below them.
                // ChatScrollListener supplies this kind when the list reaches its top.
                chat.chatAdapter.addAll(0, ChatFragment.insertTimeDividers(list))
            }
            3 -> {
                val ok = data as Boolean
                // Loading is dismissed before ok is checked, so the indicator goes away on success
                // and failure alike.
                chat.dismissLoading()
                if (ok) chat.scrollToBottom() else ToastUtils.show(R.string.chat_send_image_failed)
            }
            2 -> {
                val ok = data as Boolean
                if (ok) {
                    (chat.binding as ChatBinding?)?.inputEdit?.setText("")
                    chat.scrollToBottom()
                } else {
                    ToastUtils.show(R.string.chat_send_text_failed)
                }
            }
            1 -> {
                val list = data as List<*>
                // submitList replaces whatever the adapter held, unlike the addAll used for older
                // pages.
                chat.chatAdapter.submitList(ChatFragment.insertTimeDividers(list))
                // Hides the state view that kind 0 shows when no profile came back.
                chat.pageIndicator?.let { (it.stateView as StateView).visibility = View.GONE }
                chat.scrollToBottom()
            }
            0 -> {
                val userInfo = data as UserInfoEntity?
                if (userInfo == null) {
                    chat.pageIndicator?.let {
                        val stateView = it.stateView as StateView
                        stateView.show(stateView.defaultState)
                    }
                } else {
                    (chat.binding as ChatBinding?)?.let { b ->
                        // Hidden once followed, and always for official system accounts
                        b.followView.visibility = if (userInfo.isFollowByMe) View.GONE else {
                            val targetUid = chat.userId
                            val cfg = ConfigHolder.config
                            // With no config loaded, the peer counts as not official, so the
                            // follow view shows unless already followed.
                            val isOfficial = cfg?.sysMsgUserList?.any { it.uid == targetUid } ?: false
                            if (isOfficial) View.GONE else View.VISIBLE
                        }
                        b.nickText.text = userInfo.nick.toString()
                        // Both caches are keyed by the peer's userId. A missing vipInfo stores
                        // level 0.
                        ChatManager.avatarCache.put(chat.userId, userInfo.avatar)
                        ChatManager.vipLevelCache.put(chat.userId, userInfo.vipInfo?.vipLevel ?: 0)
                    }
                    // Runs only after a profile loaded. ChatScrollListener makes the same call
                    // with false when it loads older pages.
                    ChatManager.insertTargetIntoMessageList(
                        true,
                        chat.userId.toString(),
                        SessionTypeEnum.P2P,
                        ChatCallback(chat, 1)
                    )
                }
            }
            else -> {
                // Any kind other than 0 to 4 expects a Boolean here, as do kinds 2 and 3.
                val ok = data as Boolean
                chat.dismissLoading()
                if (ok) chat.scrollToBottom() else ToastUtils.show(R.string.chat_send_voice_failed)
            }
        }
        return ui
    }
}

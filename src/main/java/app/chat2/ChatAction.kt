/*
 * Runs one of several deferred actions for the one-to-one chat screen, with kind choosing which
 * one when invoke is called. The actions are: send the typed text, open the album, show the gift
 * panel, build a list dialog, or fall back to a toast, a request for fresh own-user info and a web
 * page.
 */
package app.chat2

import app.web.WebPageHelper
import app.medal.ActionDispatcher
import app.gift.GiftPanelHelper
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.global.EventReqMyUserInfo

/**
 * ChatClickListener creates kinds 1 and 2 as what runs after a send-permission check. Any kind not
 * listed in the when goes to the else branch.
 */
class ChatAction(val owner: ChatFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        val u = Unit
        val chat = owner
        return when (kind) {
            3 -> {
                // ChatCallback kind 2 receives the Boolean result. On success it clears the input
                // and scrolls down; on failure it shows a toast.
                ChatManager.sendText(
                    chat.userId.toString(),
                    SessionTypeEnum.P2P,
                    chat.inputText,
                    ChatCallback(chat, 2)
                )
                u
            }
            2 -> {
                // Picked photos go from the album callback straight into ActionDispatcher 14,
                // which holds the fragment.
                val onPicked = ActionDispatcher(14, chat)
                PhotosSelectManager.openAlbum(chat.activity) { data, paths -> onPicked.invoke(data, paths) }
                u
            }
            1 -> {
                GiftPanelHelper.targetUid = chat.userId
                GiftPanelHelper.show(chat.viewLifecycleOwner, null, 2)
                u
            }
            0 -> ChatListDialog(chat)
            else -> {
                ToastUtils.show(2131952168)
                LiveEventBus.get(EventReqMyUserInfo::class.java).post(EventReqMyUserInfo())
                WebPageHelper.openPage(chat, "#/guild", null)
                u
            }
        }
    }
}

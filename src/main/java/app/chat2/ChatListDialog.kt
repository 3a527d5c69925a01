package app.chat2

import app.chat.CaseDispatchLambda
import app.ui.listener.ListDialog
import callback.ResultCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import im.nim.QueryCallback

/**
 * The list of the user's chats over a conversation ([chat]; ChatAction kind 0 makes it): the recent
 * conversations, one name per row, in one page.
 */
class ChatListDialog(val chat: ChatFragment) : ListDialog(chat.requireContext()) {
    override fun titleRes(): Int = R.string.id_chat_tab_chat

    override fun onLoad(page: Int) {
        val onList = ResultCallback { list ->
            updateRecords(true, (list as List<*>).map { (it as MessageUIEntity).name.orEmpty() }, false)
            null
        }
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200)
            .setCallback(QueryCallback(CaseDispatchLambda(onList, null, chat.viewLifecycleOwner, 0), 1))
    }
}

/*
 * Deferred actions for the group chat, keyed by teamId as Team sessions. Kind 1 sends the draft
 * text, with GroupCallback kind 4 taking the result. Kind 0 builds and returns a
 * GroupChatPlayListener. Other kinds open the album and pass the picked photos to
 * GroupMemberCallback kind 1, which sends the first one.
 */
package app.chat2

import groupchat.GroupChatFragment

import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class GroupAction(val owner: GroupChatFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        val u = Unit
        val chat = owner
        return when (kind) {
            1 -> {
                ChatManager.sendText(
                    chat.teamId,
                    SessionTypeEnum.Team,
                    chat.draftText,
                    GroupCallback(chat, 4)
                )
                u
            }
            0 -> GroupChatPlayListener(chat)
            else -> {
                val onPicked = GroupMemberCallback(chat, 1)
                PhotosSelectManager.openAlbum(chat.activity) { data, paths -> onPicked.invoke(data, paths) }
                u
            }
        }
    }
}

/*
 * Applies the results of chat operations to a GroupChatFragment, with type choosing how p1 is read
 * and used. Each branch casts p1 to the shape it expects, so a payload of another type throws
 * ClassCastException. Type 0 replaces the list after history loads, 9 adds older pages, and 2
 * locks or unlocks input by membership. The send and admin branches close the loading dialog
 * before showing success or a toast, and invoke always returns Unit.
 */
package app.chat2

import groupchat.GroupChatFragment

import android.view.View
import app.binding.ChatInputBinding
import app.room.callback.VoiceRoomManager
import callback.ResultCallback
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import app.util.ResourceUtils
import app.util.ToastUtils
import app.overlay.OverlayView
internal class ItemClickListener(
    private val fragment: GroupChatFragment,
    private val type: Int
) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listUI = p1 as List<ChatUIEntity>
                // insertTimeSeparators adds time rows between messages before the result replaces
                // the adapter's content; then the overlay over the input bar is hidden and the
                // list jumps to the newest message.
                fragment.chatAdapter.submitList(GroupChatFragment.insertTimeSeparators(listUI))
                fragment.inputBarHelper?.let { (it.data as OverlayView).visibility = View.GONE }
                fragment.scrollToBottom()
            }

            1 -> {
                val data = p1 as OptionEntity
                VoiceRoomManager.reportUser(data.optionId, 3, fragment.familyOwnerId)
                ToastUtils.show(R.string.input_report_success)
            }

            2 -> {
                val binding = fragment.binding as ChatInputBinding?
                val isMember = p1 as Int == 200
                binding?.inputEdit?.apply {
                    if (isMember) {
                        setText("")
                        hint = ResourceUtils.getString(R.string.chat_reply_hint, null)
                    } else {
                        fragment.resetInputMode()
                        setText("")
                        hint = ResourceUtils.getString(R.string.chat_not_member, null)
                        clearFocus()
                        fragment.hideKeyboard(this)
                    }
                }
                binding?.sendButton?.isClickable = isMember
                binding?.inputEdit?.isEnabled = isMember
                binding?.moreButton?.isClickable = isMember
                binding?.applyButton?.isClickable = isMember
            }

            3 -> {
                val binding = fragment.binding as ChatInputBinding?
                binding?.tvTipNewApply?.setVisibility(if ((p1 as Boolean)) View.VISIBLE else View.GONE)
            }

            4 -> {
                // true means the close request succeeded, so the draft is cleared.
                if (p1 as Boolean) {
                    val binding = fragment.binding as ChatInputBinding?
                    binding?.inputEdit?.setText("")
                    fragment.scrollToBottom()
                } else {
                    ToastUtils.show(R.string.group_close_chat_failed)
                }
            }

            5 -> {
                fragment.dismissLoading()
                // Only a 200 code brings the muted tip; any other code just closes the loading
                // dialog.
                if (p1 as Int == 200) {
                    ToastUtils.show(R.string.family_muted_tip)
                }
            }

            6 -> {
                fragment.dismissLoading()
                if (p1 as Int == 200) {
                    ToastUtils.show(R.string.family_muted_tip)
                }
            }

            7 -> {
                fragment.dismissLoading()
                if (p1 as Boolean) {
                    fragment.scrollToBottom()
                } else {
                    ToastUtils.show(R.string.msg_send_failed)
                }
            }

            8 -> {
                fragment.dismissLoading()
                if (p1 as Int == 200) {
                    ToastUtils.show(R.string.family_muted_tip)
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val listUI = p1 as List<ChatUIEntity>
                // Unlike type 0, older history is added to the existing list instead of replacing
                // it, and the scroll position is left alone.
                fragment.chatAdapter.addAll(GroupChatFragment.insertTimeSeparators(listUI))
            }

            else -> {
                fragment.dismissLoading()
                if (p1 as Boolean) {
                    fragment.scrollToBottom()
                } else {
                    ToastUtils.show(R.string.chat_send_voice_failed)
                }
            }
        }

        return Unit
    }
}

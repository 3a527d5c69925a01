/*
 * Click handler for the group chat's input bar, built like ChatViewClickListener but on
 * ChatInputBinding. Kind 2 requests the microphone, kind 1 toggles from voice back to text, and
 * kind 0 opens the family apply list. Other kinds clear focus, show the keyboard and hide the
 * outside overlay. ivVoice and ivEmoji carry tags equal to their current image ids, which is how
 * the mode is read.
 */
package app.chat2

import groupchat.GroupChatFragment

import android.view.View
import app.country.TaskRunnable
import app.binding.ChatInputBinding
import app.dispatch.PermissionDeniedAction
import app.family.ui.FamilyApplyListFragment
import app.permission.PermissionHelper
import app.chat.LambdaDispatcher
class GroupViewClickListener(
    val binding: ChatInputBinding,
    val owner: GroupChatFragment,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Same fields in the other argument order. Unlike ChatViewClickListener's second constructor,
     * kind is still passed in.
     */
    constructor(owner: GroupChatFragment, binding: ChatInputBinding, kind: Int) : this(binding, owner, kind)

    override fun onClick(view: View) {
        val b = binding
        val chat = owner
        when (kind) {
            2 -> {
                PermissionHelper.request(arrayOf("MICROPHONE"), LambdaDispatcher(15, b, chat), PermissionDeniedAction(19, chat))
            }
            1 -> {
                val emojiToggle = b.ivVoice
                val sendBtn = b.ivEmoji
                val inputField = b.inputEdit
                // Leave voice mode and show the text input again
                if (emojiToggle.tag == 2131231218) {
                    chat.clearFocusOf(inputField)
                    // Tag and image are set together so the next click reads the mode from the
                    // tag.
                    emojiToggle.tag = 2131231220
                    emojiToggle.setImageResource(2131231220)
                    sendBtn.tag = 2131231225
                    sendBtn.setImageResource(2131231225)
                    // The long-speak label and the text field swap visibility.
                    b.tvLongSpeak.visibility = View.GONE
                    inputField.visibility = View.VISIBLE
                    val holder = chat.resourceHolder
                    val task = TaskRunnable(7, b)
                    // enqueue receives the task, and what it returns is posted on the holder's
                    // handler to run 100 ms later, after the field is visible again.
                    holder.handler.postDelayed(holder.enqueue(task), 100L)
                } else {
                    // Already in text mode, so the text input is opened directly.
                    chat.openTextInput()
                }
            }
            0 -> {
                // The apply button is hidden as the list opens, and the apply list fragment gets
                // this family's id before it starts.
                b.applyButton.visibility = View.GONE
                val chat2 = owner
                val frag = FamilyApplyListFragment()
                frag.familyId = chat2.familyId
                chat2.startFragmentSafe(frag)
            }
            else -> {
                val inputField = b.inputEdit
                chat.clearFocusOf(inputField)
                chat.showKeyboard()
                b.viewOutSide.visibility = View.GONE
            }
        }
    }
}

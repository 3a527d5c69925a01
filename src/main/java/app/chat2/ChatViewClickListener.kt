/*
 * Click handler for the one-to-one chat's input bar, with kind choosing the action. Kind 2
 * requests the microphone, kind 1 switches from voice mode back to text or shows the keyboard, and
 * kind 0 likes the peer. Other kinds hide the outside overlay and reset the input views. The image
 * buttons' tags are set to the same resource id as their current image, so a tag tells which mode
 * the bar is in.
 */
package app.chat2

import android.view.View
import app.dispatch.SwitchAction
import app.country.TaskRunnable
import app.databinding.ChatBinding
import app.dispatch.PermissionDeniedAction
import app.permission.PermissionHelper
import uiutil.UiUtils
import app.chat.LambdaDispatcher
class ChatViewClickListener(
    val owner: ChatFragment,
    val binding: ChatBinding,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Takes the arguments in swapped order and always builds kind 1, the voice/text toggle.
     */
    constructor(binding: ChatBinding, owner: ChatFragment) : this(owner, binding, 1)

    override fun onClick(view: View) {
        val b = binding
        val chat = owner
        when (kind) {
            2 -> {
                PermissionHelper.request(arrayOf("MICROPHONE"), LambdaDispatcher(14, b, chat), PermissionDeniedAction(19, chat))
            }
            1 -> {
                val emojiToggle = b.emojiButton
                val sendBtn = b.voiceButton
                val inputField = b.inputEdit
                // Leave voice mode and show the text input again
                if (emojiToggle.tag == 2131231218) {
                    chat.clearFocusOf(inputField)
                    // Tag and image change together so the next click reads the new mode
                    // correctly.
                    emojiToggle.tag = 2131231220
                    emojiToggle.setImageResource(2131231220)
                    sendBtn.tag = 2131231225
                    sendBtn.setImageResource(2131231225)
                    // The hold-to-record button and the text field swap visibility, so only one of
                    // them shows.
                    b.recordButton.visibility = View.GONE
                    inputField.visibility = View.VISIBLE
                    val holder = chat.emojiAdapter
                    val task = TaskRunnable(5, b)
                    // TaskRunnable 5 runs 100 ms later through the input field's handler, after the
                    // input field is visible again.
                    inputField.postDelayed(task, 100L)
                } else {
                    // The bar is already in text mode, so only the keyboard is shown.
                    chat.showKeyboard()
                }
            }
            0 -> {
                // The liked user is this screen's peer. SwitchAction 18 receives both the binding
                // and the fragment.
                UiUtils.likeUser(chat, chat.userId, 1, SwitchAction(18, b, chat))
            }
            else -> {
                val inputField = b.inputEdit
                chat.clearFocusOf(inputField)
                // Overlay is hidden after focus leaves the field, then resetInputViews restores
                // the bar.
                b.viewOutSide.visibility = View.GONE
                chat.resetInputViews()
            }
        }
    }
}

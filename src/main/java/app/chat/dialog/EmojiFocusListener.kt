/*
 * When the input gains focus, hides the emoji list and tells the owning RoomInputDialog; losing
 * focus does nothing.
 */
package app.chat.dialog

import android.view.View
import app.binding.DialogRoomEmojiInputBinding

class EmojiFocusListener(
    private val binding: DialogRoomEmojiInputBinding,
    private val owner: RoomInputDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.rvEmoji.visibility = View.GONE
            owner.onInputFocused()
        }
    }
}

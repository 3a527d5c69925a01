package app.room.ui3

import android.text.Editable
import android.text.TextWatcher
import app.binding.RoomEditBinding

/**
 * Text watcher of the room edit page: kind 1 follows the title field (up to 30 shown), kind 0 the
 * description field (up to 50 shown). Each keeps the fragment's value and the length counter current.
 */
class RoomEditTextWatcher(
    private val fragment: RoomEditFragment,
    private val binding: RoomEditBinding,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (kind == 1) {
            fragment.roomTitle = text
            binding.tvNumTitle.text = "${text.length}/30"
        } else {
            fragment.roomDesc = text
            binding.tvSubDesc.text = "${text.length}/50"
        }
    }
}

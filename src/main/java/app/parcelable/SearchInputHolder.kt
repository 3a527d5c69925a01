package app.parcelable

import android.view.View
import android.widget.EditText

/**
 * A search field with a clear button: the button shows while the field is active and holds text.
 * [getEditText] is the field, or null when it has none; [updateState] redraws the button after the
 * text or the active state changed.
 */
class SearchInputHolder(private val editText: EditText?, private val clearButton: View) {
    private var active = false

    fun getEditText(): EditText? = editText

    fun setActive(active: Boolean) {
        this.active = active
        updateState()
    }

    fun updateState() {
        val hasText = !editText?.text.isNullOrEmpty()
        clearButton.visibility = if (active && hasText) View.VISIBLE else View.GONE
    }
}

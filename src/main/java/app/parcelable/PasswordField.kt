package app.parcelable

import android.widget.EditText

/**
 * A password field whose input can be shown or masked: its text box, or null when it has none, and
 * [updateState], which redraws its toggle after the input's masking changed.
 */
interface PasswordField {
    fun getInput(): EditText?

    fun updateState()
}

package app.parcelable

import android.widget.AutoCompleteTextView

/**
 * Keeps a drop-down field's arrow in step with its list: checked while the list shows. hide()
 * closes the list.
 */
class FlashOverlayController(@JvmField val popup: AutoCompleteTextView) {
    /** Whether the list was showing at the last check. */
    @JvmField var wasPopupShowing = false
    var isChecked = false
        private set
    /** Told when the checked state changes. */
    var onCheckedChange: ((Boolean) -> Unit)? = null

    fun setChecked(checked: Boolean) {
        if (isChecked == checked) return
        isChecked = checked
        onCheckedChange?.invoke(checked)
    }

    /** Closes the list and unchecks the arrow. */
    fun hide() {
        popup.dismissDropDown()
        wasPopupShowing = false
        setChecked(false)
    }
}

package insets

import androidx.core.graphics.Insets

/** One listener of the window's bar insets: the dispatcher stores the new values, then calls [onInsetsChanged]. */
abstract class InsetsHolder {
    @JvmField
    var insets: Insets = Insets.NONE

    @JvmField
    var insetsIgnoringVisibility: Insets = Insets.NONE

    abstract fun onInsetsChanged()
}

package insets

import androidx.core.graphics.Insets

/** Hands the window's bar insets (visible, and regardless of visibility) to its [listeners] when they change. */
class InsetsDispatcher {
    @JvmField
    val listeners = ArrayList<InsetsHolder>()

    @JvmField
    var insets: Insets = Insets.NONE

    @JvmField
    var insetsIgnoringVisibility: Insets = Insets.NONE
}

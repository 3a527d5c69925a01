package app.click

import android.view.View

/**
 * A bar that keeps clear of the system bars: it is handed the window's insets and [applyInsets]
 * pads its [view] by them (the top padding stays).
 */
open class InsetBar(@JvmField val view: View) {
    @JvmField
    var bottomInset = 0

    @JvmField
    var leftInset = 0

    @JvmField
    var rightInset = 0

    open fun applyInsets() {
        view.setPadding(leftInset, view.paddingTop, rightInset, bottomInset)
    }
}

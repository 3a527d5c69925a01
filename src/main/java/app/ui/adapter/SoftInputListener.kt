package app.ui.adapter

/** Told when the soft keyboard's height changes: [bottomMargin] is its height, 0 once it closes. */
interface SoftInputListener {
    fun onKeyboardHeightChanged(bottomMargin: Int)
}

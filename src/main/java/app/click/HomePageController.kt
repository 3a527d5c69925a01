package app.click

/**
 * A layer shown over the home page (a guide or a popup); [dispatchDismiss] closes it and tells
 * [onDismiss] why (1: an action in it was taken).
 */
class HomePageController(private val onDismiss: (Int) -> Unit) {
    fun dispatchDismiss(reason: Int) {
        onDismiss(reason)
    }
}

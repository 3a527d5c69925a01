package session

import android.view.View

/**
 * A floating window session (the system-overlay one is app.floating3.FloatWindowController): the
 * callback now showing, which holds the window's container view, and the window's show state.
 */
interface SessionListener {
    fun currentCallback(): ContainerCallback?

    /** Hides the window's view, keeping it. */
    fun hide()

    /** Shows the window's view when it has been made. */
    fun show()

    fun isVisible(): Boolean

    /** Makes the window when it can; true when it exists. */
    fun attach(): Boolean

    /** Takes the window down. */
    fun reset()

    /** What a showing session holds: its container view, null before it is made. */
    interface ContainerCallback {
        val containerView: View?
    }
}

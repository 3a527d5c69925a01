package session

import android.view.View

/** A floating window session: the callback now showing, which holds the window's container view. */
interface SessionListener {
    fun currentCallback(): ContainerCallback?

    /** What a showing session holds: its container view, null before it is made. */
    interface ContainerCallback {
        val containerView: View?
    }
}

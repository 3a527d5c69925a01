package app.session

import android.widget.PopupWindow

/**
 * Registry of the floating windows (the room's floating ball and the like), each kept under its
 * tag. Callers look a window's session up by that tag to ask whether its window is showing.
 */
object SessionRegistry {

    /** Registered sessions by tag. */
    val fxs = LinkedHashMap<String, Session>()

    /** The session registered under [tag], or null when none is. */
    fun findByTag(tag: String): Session? = fxs[tag]

    /** One registered floating window. */
    interface Session {
        fun getFloatWindow(): PopupWindow
    }
}

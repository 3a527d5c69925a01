package app.session

import android.widget.PopupWindow
import app.floating2.FloatSession
import app.floating2.SessionConfig

/**
 * Registry of the floating windows (the room's floating ball and the like), each kept under its
 * tag. Callers look a window's session up by that tag to ask whether its window is showing.
 */
object SessionRegistry {

    /** Registered sessions by tag. */
    val fxs = LinkedHashMap<String, FloatSession>()

    /** The session registered under [tag], or null when none is. */
    fun findByTag(tag: String): FloatSession? = fxs[tag]

    /** Registers a floating window for [config] under its tag, replacing the one there. */
    fun register(config: SessionConfig) {
        fxs[config.tag]?.destroy()
        fxs[config.tag] = FloatSession(config)
    }

    /** One registered floating window. */
    interface Session {
        fun getFloatWindow(): PopupWindow
    }
}

package app.event.dispatch

import app.popup.BasePopup

/** The popup now open on behalf of a screen; the screen closes it when it is destroyed. */
object DialogTracker {
    /** A tracked popup and the listener it reports its result to. */
    class Tracked(val popup: BasePopup, var listener: Any?) {
        fun dismiss() {
            popup.dismiss()
        }
    }

    @JvmStatic
    var current: Tracked? = null
}

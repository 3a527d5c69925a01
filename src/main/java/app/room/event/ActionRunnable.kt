package app.room.event

import android.view.View
import app.factories.SessionFactory
import app.pag.FighterBoxHelper

/**
 * The room page's own actions; [kind] picks one.
 * 2: leaves the room page and keeps the room, shown by the floating ball (SessionFactory kind 2).
 * 3: leaves the room, then its page (SessionFactory kind 3).
 * 4: the fighter box's time is up: hides the box and shows the next queued one. As an initializer
 * (invoke) kind 4 hands back the task itself, so a lazy holds one timeout task per page.
 */
class ActionRunnable(@JvmField val fragment: VoiceRoomFragment, @JvmField val kind: Int) : Runnable, () -> Any? {

    override fun invoke(): Any? = when (kind) {
        4 -> this
        else -> throw IllegalArgumentException("ActionRunnable kind $kind makes nothing")
    }

    override fun run() {
        when (kind) {
            2, 3 -> SessionFactory(fragment, kind).invoke()
            4 -> {
                FighterBoxHelper.pendingOpen = false
                (fragment.fighterPanel?.rootView as View?)?.visibility = View.GONE
                fragment.showNextFighterBox()
            }
            else -> throw IllegalArgumentException("ActionRunnable kind $kind")
        }
    }
}

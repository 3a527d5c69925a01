package im.nim

import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowTopUpDialog

/**
 * One class for several small follow-up actions; [kind] picks the branch. Other areas add their
 * kinds to the switch in invoke.
 *
 * - 11: a purchase was refused for want of coins (code 2103): the top-up dialog is asked for, as
 *   every other 2103 answer does. 12 does the same for a mall item given to another user
 *   (app.room.socket.NamedTask).
 * - 10 (the vehicle-sync rule's confirm), 13 (a cosmetic put on) and 14 (the SVIP page's music
 *   failed to download): nothing more to do.
 */
class LazyFactory(@JvmField val kind: Int, @JvmField val target: Any? = null) : () -> Unit {

    /** Kind 14, for the SVIP page (app.svip.SVipMainFragment). */
    constructor(fragment: Fragment) : this(14, fragment)

    override fun invoke() {
        when (kind) {
            11, 12 -> LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog())
            10, 13, 14 -> Unit
            else -> throw IllegalStateException("LazyFactory kind $kind")
        }
    }
}

package app.room.ui4

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenTopUp

/**
 * Click on the SVIP charge status icon; [kind] 1: while the charge needed for the level is not
 * reached ([finished] false) it opens the top-up dialog, once reached it does nothing.
 */
class LevelStatusAction(@JvmField val finished: Boolean, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> if (!finished) LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(true))
            else -> throw IllegalArgumentException("LevelStatusAction kind $kind")
        }
    }
}

/*
 * Sets the panel's view visibility on each change, skipping a null view: kind 0 always hides it (8
 * is View.GONE), and any other kind casts the value to EventLudoUIClose and shows it (0,
 * View.VISIBLE) only when fromMiniClick is true.
 */
package app.room.ui4

import androidx.lifecycle.Observer
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose

class LudoStartCloseObserver(val panel: AttentionCallback, val kind: Int) : Observer<Any> {

    override fun onChanged(o: Any) {
        val owner = panel
        when (kind) {
            0 -> {
                val v = owner.view
                if (v != null) {
                    v.visibility = 8
                }
            }
            else -> {
                val event = o as EventLudoUIClose
                val v = owner.view
                if (v != null) {
                    v.visibility = if (event.fromMiniClick) 0 else 8
                }
            }
        }
    }
}

package app.action

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventDismissAllDialog

/**
 * A click that needs no target, by [kind]. Kind 15 (the lucky wheel popup's close button): every
 * open popup is told to close (EventDismissAllDialog, which each popup base listens to).
 */
class FunctionStrategy(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            15 -> LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
            else -> throw IllegalStateException("FunctionStrategy: unknown kind $kind")
        }
    }
}

package app.ext

import android.os.SystemClock
import android.view.View

/** The shortest time between two clicks that both count, in milliseconds. */
const val CLICK_INTERVAL_MS = 500L

/** A click listener that passes a click on only when the last one is at least [interval] ms old. */
class ThrottledClickListener(
    private val interval: Long,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        listener.onClick(v)
    }
}

/** Sets the click listener so that a second click within [interval] ms is ignored. */
fun View.throttleClick(clickListener: View.OnClickListener?, interval: Long = CLICK_INTERVAL_MS) {
    setOnClickListener(clickListener?.let { ThrottledClickListener(interval, it) })
}

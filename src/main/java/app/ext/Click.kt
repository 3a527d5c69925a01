package app.ext

import android.view.View

/**
 * Sets a click handler that ignores a second click within [interval] ms: [listener] when given,
 * otherwise [action].
 */
fun View.click(interval: Long = CLICK_INTERVAL_MS, listener: View.OnClickListener? = null, action: ((View) -> Unit)? = null) {
    val handler = listener ?: action?.let { View.OnClickListener(it) }
    throttleClick(handler, interval)
}

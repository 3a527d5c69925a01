package app.view

import android.view.View
import app.ext.CLICK_INTERVAL_MS
import app.ext.throttleClick

/** A click handler that ignores a second click within [interval] ms. */
fun View.setDebouncedClick(interval: Long = CLICK_INTERVAL_MS, listener: View.OnClickListener?) =
    throttleClick(listener, interval)

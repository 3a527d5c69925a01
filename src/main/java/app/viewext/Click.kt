package app.viewext

import android.view.View
import app.ext.CLICK_INTERVAL_MS
import app.ext.throttleClick

/** Sets [listener] for clicks, ignoring a second click within [interval] ms (the default when null). */
fun View.click(interval: Long?, listener: View.OnClickListener) = throttleClick(listener, interval ?: CLICK_INTERVAL_MS)

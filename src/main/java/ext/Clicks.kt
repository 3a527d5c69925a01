package ext

import android.view.View
import app.ext.CLICK_INTERVAL_MS
import app.ext.throttleClick

/** Sets [callback] for clicks, ignoring a second click within [interval] ms. */
fun View.clicks(interval: Long = CLICK_INTERVAL_MS, callback: View.OnClickListener) = throttleClick(callback, interval)

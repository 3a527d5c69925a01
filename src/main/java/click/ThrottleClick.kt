package click

import android.view.View
import app.ext.CLICK_INTERVAL_MS
import app.ext.throttleClick as throttledListener

/** Sets [block] as the click listener; a second click within [interval] ms is ignored. */
fun View.throttleClick(interval: Long = CLICK_INTERVAL_MS, block: View.OnClickListener) =
    throttledListener(block, interval)

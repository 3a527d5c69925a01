package app.ext

import android.view.View

/** Sets [listener] as the click handler, ignoring a second click within [interval] ms. */
fun View.setDebounceClickListener(interval: Long = CLICK_INTERVAL_MS, listener: View.OnClickListener) =
    click(interval, listener)

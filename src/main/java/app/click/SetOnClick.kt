package app.click

import android.view.View
import app.tracking.ViewUtils

/** Runs [block] on a click, ignoring repeated clicks within [interval] ms (the default when null). */
fun View.setOnClick(interval: Long? = null, block: (View) -> Unit) {
    ViewUtils.setClickListener(this, interval, block, 0)
}

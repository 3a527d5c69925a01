package app.tracking

import android.view.View
import app.ext.throttleClick

/** Runs [action] on a click, ignoring a repeated click made too soon after the last one. */
fun View.onThrottleClick(action: (View) -> Unit) = throttleClick(View.OnClickListener { action(it) })

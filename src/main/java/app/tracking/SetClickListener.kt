package app.tracking

import android.view.View

/** Runs [action] on a click of this view, ignoring repeated clicks that come too fast. */
fun View.setClickListener(action: () -> Unit) {
    ViewUtils.setClickListener(this, null, View.OnClickListener { action() }, 0)
}

package app.util.view

import android.view.View
import android.view.ViewGroup
import app.util.ResourceUtils

/** Moves the view down by the status bar's height, so it sits below the bar on a full-screen page. */
fun View.adjustTopMargin() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += ResourceUtils.getStatusBarHeight()
    layoutParams = params
}

package app.views

import android.view.View

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** A back arrow points the way the layout reads: mirrored in a right-to-left layout. */
fun View.applyBackStyle() {
    scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
}

package app.tracking

import android.view.View
import app.ext.throttleClick

/** Sets a click listener that ignores a repeated click made too soon after the last one. */
fun View.bindClick(onClick: View.OnClickListener? = null, action: View.OnClickListener? = null) =
    throttleClick(onClick ?: action)

/** Sets a click listener that ignores a repeated click made too soon after the last one. */
fun View.click(clickListener: View.OnClickListener?) = throttleClick(clickListener)

/** Sets a click listener that ignores a repeated click made too soon after the last one. */
fun View.debouncedTrackingOnClick(onClickCallback: View.OnClickListener?) = throttleClick(onClickCallback)

/** Sets a click listener that ignores a repeated click made too soon after the last one. */
fun View.onClick(listener: View.OnClickListener?) = throttleClick(listener)

package click

import android.view.View
import app.ext.throttleClick

/** Sets a click listener that ignores a repeated click made too soon after the last one. */
fun View.setSafeClick(listener: View.OnClickListener?) = throttleClick(listener)

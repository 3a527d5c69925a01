package app.res

import android.content.res.Resources
import app.util.ResourceUtils

/** This colour resource id as a colour value. */
fun Int.toColor(): Int = ResourceUtils.getColor(this)

/** This many dp in pixels. */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + if (this >= 0) 0.5f else -0.5f).toInt()

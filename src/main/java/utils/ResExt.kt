package utils

import app.util.ResourceUtils

/** This many dp in pixels. */
fun Float.dp2px(): Float = ResourceUtils.dp2px(this).toFloat()

/** The colour this colour resource id names. */
fun Int.getResColor(): Int = ResourceUtils.getColor(this)

/** The text this string resource id names, formatted with [args]. */
fun Int.getResString(vararg args: Any?): String =
    if (args.isEmpty()) ResourceUtils.getString(this) else ResourceUtils.getString(this, *args)

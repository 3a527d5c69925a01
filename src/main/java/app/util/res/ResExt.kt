package app.util.res

import app.util.ResourceUtils

/** This string resource's text; [arg] fills its placeholder, null when it has none. */
fun Int.string(arg: Any?): String = ResourceUtils.getString(this, arg)

/** This colour resource's value. */
fun Int.color(): Int = ResourceUtils.getColor(this)

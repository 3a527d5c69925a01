package utils

import app.util.ResourceUtils

/** This many dp in pixels. */
val Float.dp: Int
    get() = ResourceUtils.dp2px(this)

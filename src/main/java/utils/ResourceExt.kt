package utils

import app.util.ResourceUtils

/** The colour of resource [id]. */
fun getColor(id: Int): Int = ResourceUtils.getColor(id)

/** Whether the app's layout runs right to left. */
fun isRtl(): Boolean = ResourceUtils.isRtl()

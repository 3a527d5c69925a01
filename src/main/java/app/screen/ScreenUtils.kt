package app.screen

import app.util.ResourceUtils

/** Screen sizes and direction for placing popups. */
object ScreenUtils {
    @JvmStatic
    fun screenWidth(): Int = ResourceUtils.getScreenWidth()

    @JvmStatic
    fun dp(value: Float): Int = ResourceUtils.dp2px(value)

    /** True when the layout runs right to left, so popups open from the other side. */
    @JvmStatic
    fun isMirrored(): Boolean = ResourceUtils.isRtl()
}

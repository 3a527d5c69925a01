/*
 * Holds the settings for one floating view: touch dragging, margins, edge adsorption, offsets,
 * visibility and hiding, together with its logger. The lateinit properties throw if they are read
 * before something assigns them. fxLog can only be set through initLogger, and that call has to
 * come before setFxEnabled, because setFxEnabled writes to the logger.
 */
package app.floating2

import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import drag.DragHelper
import logging.TimeProvider
import dorvarel.FxContainer

abstract class FxConfig {
    var tagName: String? = null

    /**
     * 是否开启 触摸拖动
     */
    var touchEnabled: Boolean = false

    var marginMode: Int = 0
    var marginY: Int = 0
    /**
     * 相对marginMode模式的x坐标边距
     */
    var marginX: Int = 0

    lateinit var fxContainer: FxContainer

    lateinit var dragHelper: DragHelper

    /**
     * 悬浮球 显示模式
     */
    lateinit var displayMode: FxDisplayMode

    /**
     * 悬浮球 重力方向
     */
    lateinit var gravity: FxGravity

    /**
     * 悬浮球内容可见性
     */
    var visible: Boolean = false

    /**
     * 悬浮球是否开启吸边
     */
    var adsorbEnabled: Boolean = false
    /**
     * 悬浮球 吸边方向
     */
    lateinit var adsorbDirection: FxAdsorbDirection

    /**
     * 控制悬浮球脱手后是否自动吸边
     */
    var autoAdsorb: Boolean = false
    /**
     * 吸边时是否留出 edgeOffset 的边距
     */
    var edgeOffsetEnabled: Boolean = false
    /**
     * 距屏幕边缘的偏移量
     */
    var edgeOffset: Float = 0f
    /**
     * 可移动范围的上、下边距
     */
    var borderMarginTop: Float = 0f
    var borderMarginBottom: Float = 0f
    /**
     * 自定义偏移量 x
     */
    var offsetX: Float = 0f
    /**
     * 自定义偏移量 Y
     */
    var offsetY: Float = 0f

    /**
     * 正在改变隐藏
     */
    var hidden: Boolean = false

    @JvmField protected var fxEnabled: Boolean = false
    lateinit var fxLog: TimeProvider
        private set

    lateinit var tags: ArrayList<Any?>

    /**
     * Builds the logger tag from id and tagName. A null tagName appears as the text "null", so id
     * "a" gives the tag "Fx-a-null".
     */
    fun initLogger(id: String) {
        val tag = "$id-$tagName"
        fxLog = TimeProvider(26, "Fx-$tag")
    }

    fun setFxEnabled(enableFx: Boolean) {
        // An unchanged value returns here, so only real changes reach the log.
        if (fxEnabled == enableFx) return
        fxEnabled = enableFx
        fxLog.log("update enableFx: [$enableFx]")
    }
}

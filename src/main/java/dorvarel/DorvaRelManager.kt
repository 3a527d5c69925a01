/*
 * Controls one app-wide floating ball, found in SessionRegistry by a fixed tag. showFloatWindow
 * builds a fresh SessionConfig on every call, registers it and shows it. closeFloatWindow hides
 * that session with an exit animation when one is configured, destroys it and then destroys every
 * remaining entry in SessionRegistry.fxs. isShowing only records which of the two was called last.
 */
package dorvarel

import app.dispatch.ListDispatcher
import app.floatcallback.DismissCallback
import app.floating2.SessionConfig
import app.floatmargin.MarginConfig
import app.session.SessionRegistry
import com.nw.nawa.voice.weight.WaveView
import com.opensource.svgaplayer.SVGAImageView
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import app.common.Logger2
import app.util.ResourceUtils
import kotlin.math.abs

/**
 * 语聊房悬浮球管理器
 */
object DorvaRelManager {

    /**
     * Registration and both lookups use this tag, so show and close always address the same
     * session.
     */
    private const val SESSION_TAG = "DorvaRelManager"


    var waveView: WaveView? = null
    var svgaView: SVGAImageView? = null
    var isReEnterRoom = false

    /** 悬浮球当前是否显示 */
    var isShowing = false
        /**
         * Only the two window methods change this flag, and each sets it before doing any work. It
         * can therefore read true even if findByTag later finds no session.
         */
        private set


    /**
     * 权限授予后调用
     */
    fun onPermissionGranted() {
        Logger2.log(4, "DorvaRelManager", "已获得权限")
        // Permission leads straight to an APP-scoped window.
        showFloatWindow(scopeType = FxScopeType.APP)

    }

    /**
     * 展示悬浮球
     */
    @JvmStatic fun showFloatWindow(scopeType: FxScopeType) {
        Logger2.log(4, "DorvaRelManager", "showFloatWindow")
        isShowing = true
        val context =ResourceUtils.getApp()
        SessionRegistry.register(SessionConfig(
            application = context,
            tag = SESSION_TAG,
            regularPager = ArrayList(),
            toggleRecPagers = ArrayList(),
            attentionEnabled = true,
            scopeType = scopeType,
            magnetMoveEnabled = true,
            dragTokenFactory = DorvaRelManager,
            actionDispatcher = { scopeType },
        ).apply {
            setFxEnabled(false)
            layoutId = 2131558931
            // In right-to-left layouts the ball docks centred on the left edge instead of the
            // right.
            gravity = if (ResourceUtils.isRtl()) FxGravity.LEFT_OR_CENTER else FxGravity.RIGHT_OR_CENTER
            // 出现时的缩放关键帧
            fxContainer = FxContainerConfig().apply {
                logoScaleClickAnimCfg = ListDispatcher()
                logoPositionAnimCfg = ListDispatcher()
                // Ten values form five from/to pairs, each starting where the previous one ended:
                // 0→0.95, 0.95→0.85, 0.85→0.95, 0.95→0.90, 0.90→1.00.
                rotationAngles = floatArrayOf(
                    0f,   0.95f,
                    0.95f,0.85f,
                    0.85f,0.95f,
                    0.95f,0.90f,
                    0.90f,1.00f
                )
            }
            displayMode = FxDisplayMode.Normal
            // 196 + 4 gives 200 dp, converted to pixels.
            offsetX = ResourceUtils.dp2px(196 + 4f).toFloat()
            offsetY = abs(0f)      // y 方向不偏移，保持垂直居中
            margin = MarginConfig()
            adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
            animationEnabled = true
            edgeOffsetEnabled = false
            touchEnabled = true
            debugEnabled = false
            tagPrefix = ""
            callbacks = arrayListOf(FloatViewCallback())
            setFxEnabled(false)
            // Only SYSTEM maps to "system"; every other scope type is named "app".
            if (scopeType == FxScopeType.SYSTEM) {
                setScopeName("system")
            } else {
                setScopeName("app")
            }
        }
        )

        // Nothing is shown if the lookup returns null.
        SessionRegistry.findByTag(SESSION_TAG)?.show()
    }

    /**
     * 隐藏并销毁悬浮球
     */
    fun closeFloatWindow() {
        isShowing = false
        Logger2.log(4, "DorvaRelManager", "closeFloatWindow")
        // When no session has this tag, the code skips straight to destroying the other entries.
        SessionRegistry.findByTag(SESSION_TAG)?.let { session ->
            val fxConfig = session.config
            // Hiding happens only if the window is currently visible, but destroy below runs
            // either way.
            if (session.floatingX().isShow()) {
                fxConfig.setFxEnabled(false)
                session.container()?.let { view ->
                    fxConfig.resetState()
                    val provider = session._animationProvider
                    val animConfig = provider.config as SessionConfig
                    // 开启动画且配置了动画时播放退出动画，否则直接隐藏
                    if (animConfig.animationEnabled && animConfig.fxContainer != null) {
                        provider.animateOut(view, DismissCallback(session, 1))
                    } else {
                        session.floatingX().hide()
                    }
                }
            }
            session.destroy()
        }
        // 销毁其余所有悬浮窗
        val fxs = SessionRegistry.fxs
        if (fxs.isNotEmpty()) {
            // Iterating over a copied key list keeps the loop valid even if destroy removes
            // entries from fxs.
            for (key in fxs.keys.toList()) {
                fxs[key]?.destroy()
            }
        }
    }
}

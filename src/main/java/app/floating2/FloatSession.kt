package app.floating2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.session.SessionRegistry
import com.petterp.floatingx.assist.FxGravity
import dorvarel.FloatViewCallback
import util.ActivityStack

/**
 * One registered floating window: [config]'s layout shown in a PopupWindow over the top activity
 * (when that activity is allowed), at the config's gravity and offsets.
 */
class FloatSession(@JvmField val config: SessionConfig) : SessionRegistry.Session {
    private val window = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmField val _animationProvider = AnimationProvider(config)

    override fun getFloatWindow(): PopupWindow = window

    /** The control of the window (show state, hide). */
    fun floatingX(): FloatSession = this

    fun isShow(): Boolean = window.isShowing

    /** The window's view, once it has been shown. */
    fun container(): View? = window.contentView

    fun show() {
        config.setFxEnabled(true)
        val activity = ActivityStack.topActivity() ?: return
        if (!config.isAllowedActivity(activity) || window.isShowing) return
        if (window.contentView == null) {
            window.contentView = LayoutInflater.from(activity).inflate(config.layoutId, null, false)
            config.callbacks.forEach { (it as? FloatViewCallback)?.initView(window.contentView) }
        }
        config.hidden = false
        window.showAtLocation(activity.window.decorView, gravityOf(config.gravity), config.offsetX.toInt(), config.offsetY.toInt())
    }

    fun hide() {
        window.dismiss()
    }

    /** Takes the window down for good and drops it from the registry. */
    fun destroy() {
        config.setFxEnabled(false)
        window.dismiss()
        config.callbacks.forEach { (it as? Runnable)?.run() }
        SessionRegistry.fxs.remove(config.tag)
    }

    private fun gravityOf(gravity: FxGravity): Int = when (gravity) {
        FxGravity.LEFT_OR_TOP -> Gravity.START or Gravity.TOP
        FxGravity.LEFT_OR_CENTER -> Gravity.START or Gravity.CENTER_VERTICAL
        FxGravity.LEFT_OR_BOTTOM -> Gravity.START or Gravity.BOTTOM
        FxGravity.RIGHT_OR_TOP -> Gravity.END or Gravity.TOP
        FxGravity.RIGHT_OR_CENTER -> Gravity.END or Gravity.CENTER_VERTICAL
        FxGravity.RIGHT_OR_BOTTOM -> Gravity.END or Gravity.BOTTOM
        FxGravity.TOP_OR_CENTER -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        FxGravity.BOTTOM_OR_CENTER -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        FxGravity.DEFAULT -> Gravity.START or Gravity.TOP
    }

    /** The window's exit animation: the view scales to zero and fades out, then [animateOut]'s end runs. */
    class AnimationProvider(@JvmField val config: SessionConfig) {
        fun animateOut(view: View, end: () -> Unit) {
            val animations = config.animations ?: return end()
            config.onHideRequested()
            val endListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    end()
                }
            }
            animations.endListener = endListener
            val set = AnimatorSet()
            set.duration = 300L
            set.play(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f))
                .with(ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f))
                .with(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f))
            set.addListener(endListener)
            animations.hideAnimator?.cancel()
            animations.hideAnimator = set
            set.start()
        }
    }
}

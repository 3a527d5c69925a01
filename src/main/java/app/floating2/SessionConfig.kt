package app.floating2

import android.animation.Animator
import android.app.Activity
import android.app.Application
import app.floatmargin.MarginConfig
import com.petterp.floatingx.assist.FxScopeType
import logging.TimeProvider

/**
 * The settings of one floating window (the room's floating ball), registered with
 * SessionRegistry under [tag]. With [attentionEnabled] the window may show on every activity but
 * those of [toggleRecPagers]; without it only on those of [regularPager]. [dorvaRelManager] is the
 * manager that owns the window; [actionDispatcher] answers the scope the window was asked for.
 */
class SessionConfig(
    @JvmField val application: Application,
    @JvmField val tag: String,
    @JvmField val regularPager: ArrayList<Class<*>>,
    @JvmField val toggleRecPagers: ArrayList<Class<*>>,
    @JvmField var attentionEnabled: Boolean,
    @JvmField var scopeType: FxScopeType,
    @JvmField var magnetMoveEnabled: Boolean,
    dragTokenFactory: Any?,
    @JvmField val actionDispatcher: () -> Any?,
) : FxConfig() {
    @JvmField val dorvaRelManager: Any? = dragTokenFactory
    @JvmField var layoutId: Int = 0
    @JvmField var margin: MarginConfig = MarginConfig()
    @JvmField var animationEnabled: Boolean = false
    @JvmField var debugEnabled: Boolean = false
    @JvmField var tagPrefix: String = ""
    /** Told when the window is taken down: each one that is a Runnable is run. */
    @JvmField var callbacks: ArrayList<Any> = ArrayList()
    @JvmField var autoDowngraded: Boolean = false
    /** Replaces the built-in overlay permission request when set: (activity, window controller). */
    @JvmField var customPermissionCallback: ((Activity, Any) -> Unit)? = null
    /** The scale animations of the window's show and hide, once built. */
    @JvmField var animations: ScaleAnimations? = ScaleAnimations()

    init {
        tagName = tag
        initLogger("app")
    }

    val isEnable: Boolean get() = fxEnabled

    fun logger(): TimeProvider = fxLog

    /** Names the scope (app or system) in the window's log tag. */
    fun setScopeName(name: String) {
        tagName = tag
        initLogger(name)
    }

    fun isAllowedActivity(activity: Activity): Boolean =
        if (attentionEnabled) activity.javaClass !in toggleRecPagers else activity.javaClass in regularPager

    /** Marks the window as going hidden (its hide animation runs). */
    fun onHideRequested() {
        hidden = true
    }

    /** Clears the going-hidden mark before the window is taken down. */
    fun resetState() {
        hidden = false
    }

    class ScaleAnimations {
        @JvmField var showAnimator: Animator? = null
        @JvmField var hideAnimator: Animator? = null
        /** Told when the hide animation ends. */
        @JvmField var endListener: Animator.AnimatorListener? = null
    }
}

package app.floatview

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.floating2.SessionConfig
import com.petterp.floatingx.view.FxBasicContainerView
import session.SessionListener

/**
 * The floating window's container as a system overlay window: [initView] puts the config's layout
 * in it and adds it to [windowManager]; [checkOrRegisterWM] adds it again when it is not in the
 * window manager and makes it visible.
 */
class FloatView(
    val config: SessionConfig,
    private val windowManager: WindowManager,
    context: Context
) : FxBasicContainerView(context, config), SessionListener.ContainerCallback {

    override val containerView: View get() = this

    fun initView() {
        if (childCount == 0 && config.layoutId != 0) {
            LayoutInflater.from(context).inflate(config.layoutId, this, true)
        }
        checkOrRegisterWM(windowManager)
    }

    fun checkOrRegisterWM(manager: WindowManager) {
        if (!isAttachedToWindow && parent == null) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.START or Gravity.TOP
            params.x = config.offsetX.toInt()
            params.y = config.offsetY.toInt()
            manager.addView(this, params)
        }
        visibility = View.VISIBLE
    }
}

/*
 * Tracks the single pointer that started a touch on the floating container, where -1 means none is
 * tracked. attach reads the scaled touch slop and resets the state. onTouchDown claims the first
 * pointer and forwards the event, and isMainPointer checks later events against that pointer.
 * reset must run before another pointer can be claimed.
 */
package app.floating

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.petterp.floatingx.view.FxBasicContainerView

class TouchTracker : FxBaseController() {
    var mainPointerId = 0
    var rawDownY = 0f
    var rawDownX = 0f
    var touchSlop = 0f
    var touchActive = false

    override fun attach(container: FxBasicContainerView) {
        super.attach(container)
        touchSlop = ViewConfiguration.get(container.context).scaledTouchSlop.toFloat()
        reset()
    }

    fun onTouchDown(event: MotionEvent) {
        if (mainPointerId != -1) return
        rawDownX = event.rawX

        rawDownY = event.rawY
        if (config.touchEnabled) {
            config
        }
        // If getPointerId fails, the id stays at -1, so isMainPointer returns false and the next
        // down event can claim a pointer again.
        this.mainPointerId = try {
            event.getPointerId(event.actionIndex)
        } catch (e: Exception) {
            -1
        }
        container?.onTouchDown(event)
        config
        config.fxLog.log("fxView -> initDownTouch,mainTouchId:$mainPointerId")
    }

    fun isMainPointer(event: MotionEvent): Boolean {
        if (mainPointerId == -1) return false
        val id = try {
            event.getPointerId(event.actionIndex)
        } catch (e: Exception) {
            -1
        }
        return id == mainPointerId
    }

    fun reset() {
        rawDownX = 0f; rawDownY = 0f; touchActive = false; mainPointerId = -1
    }
}

package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback of a pressable view. Kind 2: the room's combo button content shrinks while it is
 * pressed and comes back on release; the touch is not consumed, so the click still goes through.
 */
class TouchHandler(private val kind: Int, private val target: Any?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80L).start()
        }
        return false
    }
}

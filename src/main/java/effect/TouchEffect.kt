package effect

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback for a view: it dims while touched and comes back when the touch ends. */
object TouchEffect {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attach(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}

package debug

import android.view.MotionEvent
import android.view.View

/**
 * Lets [view] be dragged inside its parent. A move of at most [slop] px counts as a click and is
 * handed on to the view's click listener.
 */
class DragTouchListener(val view: View, val slop: Int) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (dragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    dragging = true
                    view.translationX += dx
                    view.translationY += dy
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) v.performClick()
        }
        return true
    }
}

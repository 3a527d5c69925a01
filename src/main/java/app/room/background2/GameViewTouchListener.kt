/*
 * Watches touches on a RecyclerView and, on each ACTION_DOWN while the host's pager shows page 0,
 * stores the raw x position in the host. It never intercepts, so the list handles every touch as
 * usual.
 */
package app.room.background2

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GameViewTouchListener(val host: RoomContentPanel) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (host.viewPager.currentItem == 0) {
                    host.downRawX = e.rawX
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

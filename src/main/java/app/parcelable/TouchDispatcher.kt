/*
 * Handles touch events for seven kinds of views, choosing the handler from the integer kind and
 * casting the stored target to the type that kind expects. The Boolean result tells the view
 * whether the event was consumed. Kind 0 always returns false, kinds 2, 4, 5 and the else branch
 * always return true, kind 3 passes on the drag helper's answer, and kind 1 returns true only for
 * moves that it turns into chat translation updates.
 */
package app.parcelable

import android.view.MotionEvent
import android.view.View
import androidx.core.view.DragStartHelper
import app.room.background2.RoomContentPanel
import app.room.callback.RoomStateManager
import app.binding.apply.RoomGiftOverlay
import app.page.PageState
import app.util.ResourceUtils
import app.seat2.SeatViewHolder
import app.seat2.SeatViewHolderType1
import app.seat2.SeatViewHolderType2
import com.nw.nawa.voice.business.room.room_content.entity.PayloadRoomSwipeChatUp
import com.nw.nawa.voice.business.room.room_content.entity.PayloadUpdateChatTranslationX

class TouchDispatcher(private val kind: Int, private val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean { return when (kind) {
        0 -> {
            val handler = target as FollowEventHandler
            if (event.action == MotionEvent.ACTION_UP) {
                // For example, if the last touch ended at 1000 ms, an up at 1250 ms keeps
                // recentTouch true for handleTouchUp, while an up at 1400 ms clears it first.
                val now = System.currentTimeMillis()
                // A touch outside 300 ms of the previous one (or a clock going back) clears the flag
                if (now - handler.lastTouchTime !in 0L..300L) handler.recentTouch = false
                handler.handleTouchUp()
                handler.recentTouch = true
                // The time is read again after handleTouchUp, so the 300 ms window for the next
                // touch is measured from when the handler finished.
                handler.lastTouchTime = System.currentTimeMillis()
            }
            false
        }
        1 -> {
            val panel = target as RoomContentPanel
            val sign = panel.direction
            val vp = panel.viewPager
            // Multiplying by direction flips the sign when direction is negative; for example,
            // downRawX 500, rawX 400 and direction 1 give deltaX -100, which mode 1 accepts.
            val deltaX = (event.rawX - panel.downRawX) * sign
            // On the first page a horizontal drag moves the chat; the swipe mode picks the direction
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Any non-zero horizontal distance on the first page counts; on release item 0
                    // receives a swipe-up payload if the drag went the way the current mode
                    // requires.
                    if (vp.getCurrentItem() == 0 && Math.abs(deltaX) > 0f) {
                        when (RoomStateManager.defaultMode) {
                            1 -> if (deltaX < 0f) panel.adapter.notifyItemChanged(0, PayloadRoomSwipeChatUp())
                            2 -> if (deltaX > 0f) panel.adapter.notifyItemChanged(0, PayloadRoomSwipeChatUp())
                        }
                    }
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (vp.getCurrentItem() == 0 && Math.abs(deltaX) > 0f) {
                        when (RoomStateManager.defaultMode) {
                            1 -> {
                                if (deltaX < 0f) {
                                    panel.adapter.notifyItemChanged(
                                        0,
                                        PayloadUpdateChatTranslationX((deltaX + ResourceUtils.getScreenWidth()) * panel.direction)
                                    )
                                    // Returning true consumes the move, so the view's own
                                    // onTouchEvent does not also handle it.
                                    return true
                                }
                            }
                            2 -> {
                                if (deltaX > 0f) {
                                    panel.adapter.notifyItemChanged(
                                        0,
                                        PayloadUpdateChatTranslationX(panel.direction * deltaX)
                                    )
                                    return true
                                }
                            }
                        }
                    }
                    false
                }
                else -> false
            }
        }
        2 -> {
            target as RoomGiftOverlay
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The pressed view shrinks to 0.8 on down and returns to full size on up or
                    // cancel.
                    v.scaleX = 0.8f
                    v.scaleY = 0.8f
                    PageState.update(2, 1)
                    target.animateCombProgress()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                }
            }
            // Every event is consumed, so the view's own onTouchEvent never runs for this view.
            true
        }
        3 -> (target as DragStartHelper).onTouch(v, event)
        4 -> {
            (target as SeatViewHolder).gestureDetector.onTouchEvent(event)
            true
        }
        5 -> {
            (target as SeatViewHolderType1).gestureDetector.onTouchEvent(event)
            true
        }
        else -> {
            (target as SeatViewHolderType2).gestureDetector.onTouchEvent(event)
            true
        }
    } }
}

package app.rank.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A rank reward section's prize row (rv_section in layout_rank_section_view_holder). Its prizes are inflated from the
 * section's own layout, which fills its row's width; in this row each prize takes its own width, so the next prizes
 * follow it on screen.
 *
 * The row lies in the rewards' horizontal pager: while the row can still scroll the way a sideways drag goes, the pager
 * is asked not to take the drag; an up or down drag, or one the row can't follow, is left to the lists around it.
 */
class RankPrizeRow(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        super.generateLayoutParams(attrs).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }

    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1))
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                if (abs(dx) > slop || abs(dy) > slop) {
                    // A finger moving left scrolls the row on to its later prizes (direction 1).
                    parent?.requestDisallowInterceptTouchEvent(abs(dx) > abs(dy) && canScrollHorizontally(if (dx < 0) 1 else -1))
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

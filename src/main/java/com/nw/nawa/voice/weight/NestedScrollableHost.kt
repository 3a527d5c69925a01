/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, per gesture, whether the
 * child or the pager should scroll. It finds the nearest ViewPager2 ancestor and does nothing when
 * the child cannot scroll either way along the pager's orientation. On down, it blocks ancestors
 * from intercepting. On move, it compares the scaled finger travel against the touch slop.
 * Gestures perpendicular to the pager, or ones the child can no longer follow, are released to the
 * parent; the rest stay with the child.
 */
package com.nw.nawa.voice.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    /**
     * Minimum travel in pixels before a move counts as a drag, taken from ViewConfiguration.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private fun getChild(): View? =
        if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the view tree and stops at the first ViewPager2 found, giving null when there is
     * none.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parentView = parent
        while (parentView != null && parentView !is ViewPager2) {
            parentView = parentView.parent
        }
        return parentView as? ViewPager2
    }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Negating the sign maps a positive delta to direction -1. For example, delta 12 asks
        // canScrollHorizontally(-1), meaning a finger moving right checks whether the content can
        // scroll back toward its start.
        val direction = -delta.sign.toInt()
        // Any orientation other than the two ViewPager2 constants throws. A missing child makes
        // the result false.
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL ->
                getChild()?.canScrollHorizontally(direction)

            ViewPager2.ORIENTATION_VERTICAL ->
                getChild()?.canScrollVertically(direction)

            else -> throw IllegalArgumentException()
        } ?: false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a ViewPager2 ancestor, the host never intercepts.
        e.let { event ->
            val parentViewPager  = getParentViewPager() ?: return false
            val orientation = parentViewPager.orientation

            // 子 View 两个方向都不能滑动就不拦截
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                return false
            }

            val result = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The down position stays the reference for the whole gesture, because moves
                    // never update it, so dx and dy measure total travel since down.
                    lastTouchX = event.x
                    lastTouchY = event.y

                    // 按下时禁止父容器拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // 沿 ViewPager2 方向的位移按一半计算
                    val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                    val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
                    // Example with a horizontal pager and a slop of 16: dx 40 and dy 10 scale to
                    // 20 and 10. Since 20 passes the slop and the gesture is horizontal, the child
                    // is asked about dx.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True exactly when the larger scaled motion is perpendicular to the
                        // pager: vertical for a horizontal pager, or horizontal for a vertical
                        // one.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // 手势方向与 ViewPager2 方向垂直，允许父容器拦截
                            parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                        // The signed delta along the pager axis is passed, so the check follows
                        // the drag direction.
                        if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // 子 View 能沿该方向滑动，禁止父容器拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                            return false
                        } else {
                            // 子 View 已滑到头，交给父容器处理
                            parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
            }
            // Reached for down, up, cancel and any move still within the slop, so none of these is
            // intercepted.
            return result
        }
        return false
    }
}

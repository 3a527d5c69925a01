/*
 * A FrameLayout that wraps a ViewPager2 and decides, while intercepting touches, whether its
 * parent may take over the gesture. onFinishInflate picks the first ViewPager2 child and throws if
 * there is none. onInterceptTouchEvent stores the down point, blocks the parent at once, and on
 * each move blocks or releases it based on the dominant axis and on whether the pager is already
 * at its first or last page in the drag direction. It always returns FrameLayout's default result,
 * so it steers the parent only through requestDisallowInterceptTouchEvent.
 */
package com.nw.nawa.voice.weight

import utils.isRtl
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class ViewPager2Container(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var viewPager: ViewPager2? = null
    /**
     * Down point in pixels, truncated to Int; written on ACTION_DOWN and read on every following
     * ACTION_MOVE.
     */
    private var downX = 0
    private var downY = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ViewPager2) {
                viewPager = view
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If user input is disabled or the adapter has at most one item, the parent is never
        // blocked. A null adapter does not return here and falls through.
        if (!viewPager!!.isUserInputEnabled) return super.onInterceptTouchEvent(ev)
        if (viewPager?.adapter != null && viewPager!!.adapter!!.itemCount <= 1) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Block the parent before any direction is known, so it cannot steal the gesture
                // on the first move.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val xDistance = Math.abs(moveX - downX)
                val yDistance = Math.abs(moveY - downY)
                when (viewPager?.orientation) {
                    ViewPager2.ORIENTATION_HORIZONTAL -> {
                        if (viewPager?.adapter == null) {
                            return super.onInterceptTouchEvent(ev)
                        }
                        if (xDistance > yDistance) {
                            val currentItem = viewPager?.currentItem ?: 0
                            val totalCount = viewPager?.adapter?.itemCount ?: 0
                            var left = false
                            var right = false
                            // Example: with 3 items and currentItem 0, left is true and right is
                            // false. With currentItem 2, right is true.
                            if (currentItem == 0) {
                                left = true
                            }
                            if (totalCount - 1 - currentItem == 0) {
                                right = true
                            }
                            if (!isRtl()) {
                                // In LTR a finger moving left (downX > moveX) heads for the next
                                // page. The parent is released only if the pager is on its last
                                // page. Moving right releases the parent only on the first page.
                                if (downX - moveX > 0) {
                                    parent.requestDisallowInterceptTouchEvent(!right)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(!left)
                                }
                            } else {
                                // In RTL the same test is mirrored, so a rightward drag is checked
                                // against the last page.
                                if (moveX - downX > 0) {
                                    parent.requestDisallowInterceptTouchEvent(!right)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(!left)
                                }
                            }
                        } else if (yDistance > xDistance) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    ViewPager2.ORIENTATION_VERTICAL -> {
                        if (viewPager?.adapter == null) {
                            return super.onInterceptTouchEvent(ev)
                        }
                        val itemCount = viewPager?.adapter?.itemCount ?: 0
                        if (yDistance > xDistance) {
                            // A pull down on the first page, or a push up on the last page, can't
                            // scroll the pager, so the parent may take it.
                            if (viewPager?.currentItem == 0 && moveY - downY > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (viewPager?.currentItem == itemCount - 1 && moveY - downY < 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (xDistance > yDistance) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // Clear the request so the next gesture starts with the parent free to intercept.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}

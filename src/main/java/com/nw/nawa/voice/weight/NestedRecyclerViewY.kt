/*
 * A RecyclerView that decides, on each vertical drag step, whether its parent may take over the
 * touch stream. On down, it blocks parent interception. On each move, it checks whether the list
 * shows its first or last item fully and the finger is dragging past that edge; if so, it releases
 * the parent, and otherwise it keeps blocking. Up and cancel always release the parent, and every
 * event then goes on to normal RecyclerView handling.
 */
package com.nw.nawa.voice.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerViewY : RecyclerView {

    private var lastTouchY = 0f
    private var atEndEdge = false
    /**
     * Both flags are reset on every move before they are read, so these initial values never
     * affect a decision.
     */
    private var atStartEdge = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                // 按下的时候禁止父容器接管事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val curTouchY = ev.y
                // The cast needs a LinearLayoutManager; any other layout manager makes a move
                // event throw ClassCastException.
                val layoutManager = layoutManager as LinearLayoutManager
                atStartEdge = false
                atEndEdge = false
                // Only completely visible positions count, so a partly shown edge item has not
                // been reached yet. With no fully visible item, these are
                // RecyclerView.NO_POSITION.
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                if (layoutManager.childCount > 0) {
                    // Both edges are checked, so when all items fit, drags either way go to the parent.
                    if (lastVisibleItem == layoutManager.itemCount - 1) {
                        // A finger moving up while the last item is fully shown drags past the
                        // end; for example, y going from 500 to 480.
                        if (curTouchY < lastTouchY) {
                            atEndEdge = true
                        }
                    }
                    if (firstVisibleItem == 0) {
                        // A finger moving down while the first item is fully shown drags past the
                        // start.
                        if (curTouchY > lastTouchY) {
                            atStartEdge = true
                        }
                    }
                }
                if (atEndEdge || atStartEdge) {
                    // 此处直接请求允许 parent 可以拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // The reference point is updated every step, so direction is judged between
                // consecutive moves, not from the down position.
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // The parent request is made before delegating, so it takes effect whether or not
        // RecyclerView consumes the event.
        return super.dispatchTouchEvent(ev)
    }
}

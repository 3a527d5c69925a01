/*
 * A RecyclerView that never claims touches. It does not intercept, and its own touch handling only
 * lets ancestors intercept again before reporting the event as unconsumed.
 */
package com.nw.nawa.voice.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Never intercepts touch events
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(false)
        return false
    }
}

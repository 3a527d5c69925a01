package com.nw.nawa.voice.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows a progress from 0 to 100 as an arc drawn clockwise from the top over a faint
 * full ring. The owner may keep the animator that drives it in [animator].
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Told of each new progress value. */
    fun interface OnChangeListener {
        fun onChange(progress: Int)
    }

    @JvmField var progressValue = 0
    @JvmField var maxValue = 100
    @JvmField var animator: ValueAnimator? = null
    private var listener: OnChangeListener? = null
    private val strokeWidth = 3f * resources.displayMetrics.density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = 0x33FFFFFF
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFFC53D")
    }
    private val oval = RectF()

    fun setOnChangeListener(listener: OnChangeListener?) {
        this.listener = listener
    }

    fun setProgress(progress: Int) {
        progressValue = progress.coerceIn(0, maxValue)
        listener?.onChange(progressValue)
        invalidate()
    }

    fun getProgress(): Int = progressValue

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        oval.set(half + paddingLeft, half + paddingTop, width - half - paddingRight, height - half - paddingBottom)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        canvas.drawArc(oval, -90f, 360f * progressValue / maxValue, false, progressPaint)
    }
}

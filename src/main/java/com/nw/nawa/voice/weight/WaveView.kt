package com.nw.nawa.voice.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.tasks.Circle
import app.tasks.TaskRunnable

/**
 * Rings that grow out of the centre and fade, one new ring every [interval] ms while running: the
 * "speaking" wave behind an avatar. Each ring lives [duration] ms and grows from [initialRadius] to
 * [maxRadius] along the interpolator.
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField var initialRadius = 0f
    @JvmField var maxRadius = 0f
    @JvmField var duration = 2000L
    /** Milliseconds between two rings. */
    @JvmField var interval = 500L
    @JvmField var isRunning = false
    @JvmField var lastCreateTime = 0L
    @JvmField val circleList: MutableList<Circle> = ArrayList()
    @JvmField var interpolator: Interpolator = LinearInterpolator()
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var maxRadiusSet = false

    /** Adds a ring when one is due and checks again [interval] ms later (TaskRunnable's WaveView task). */
    @JvmField val createCircle: Runnable = TaskRunnable(29, this)

    fun setDuration(duration: Long) { this.duration = duration }
    fun setStyle(style: Paint.Style) { paint.style = style }
    fun setSpeed(speed: Int) { interval = speed.toLong() }
    fun setColor(color: Int) { paint.color = color }
    fun setInitialRadius(radius: Float) { initialRadius = radius }
    fun setInitialRadius(radius: Int) = setInitialRadius(radius.toFloat())
    fun setMaxRadius(radius: Float) { maxRadius = radius; maxRadiusSet = true }
    fun setMaxRadius(radius: Int) = setMaxRadius(radius.toFloat())
    fun setInterpolator(interpolator: Interpolator) { this.interpolator = interpolator }

    /** Starts adding rings. */
    fun start() {
        if (isRunning) return
        isRunning = true
        createCircle.run()
    }

    /** Stops adding rings; the ones shown fade out. */
    fun stop() {
        isRunning = false
        removeCallbacks(createCircle)
    }

    /** Stops at once and clears the rings. */
    fun stopImmediately() {
        stop()
        circleList.clear()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!maxRadiusSet) maxRadius = minOf(w, h) / 2f
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val iterator = circleList.iterator()
        val cx = width / 2f
        val cy = height / 2f
        while (iterator.hasNext()) {
            val circle = iterator.next()
            if (System.currentTimeMillis() - circle.createTime < duration) {
                paint.alpha = circle.alpha
                canvas.drawCircle(cx, cy, circle.currentRadius, paint)
            } else {
                iterator.remove()
            }
        }
        if (circleList.isNotEmpty()) postInvalidateDelayed(16)
    }
}

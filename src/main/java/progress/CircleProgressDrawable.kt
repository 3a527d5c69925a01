package progress

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A spinning arc for the refresh header. While running, the arc turns and takes the next colour
 * of [Ring.colors] on each turn.
 */
class CircleProgressDrawable(private val parent: View) : Drawable(), Animatable {

    /** The arc's colours and the current one. */
    class Ring {
        @JvmField
        var colors: IntArray = intArrayOf(-0x1000000)

        @JvmField
        var colorIndex: Int = 0

        @JvmField
        var currentColor: Int = -0x1000000

        fun nextColor() {
            colorIndex = (colorIndex + 1) % colors.size
            currentColor = colors[colorIndex]
        }
    }

    @JvmField
    val ring = Ring()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    private var rotation = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1332L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotation = 360f * (it.animatedValue as Float)
            invalidateSelf()
            parent.invalidate()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                ring.nextColor()
            }
        })
    }

    override fun draw(canvas: Canvas) {
        val b = getBounds()
        val stroke = b.width() * 0.08f
        paint.strokeWidth = stroke
        paint.color = ring.currentColor
        bounds.set(b.left + stroke * 2, b.top + stroke * 2, b.right - stroke * 2, b.bottom - stroke * 2)
        canvas.drawArc(bounds, rotation - 90f, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (!animator.isRunning) animator.start()
    }

    override fun stop() {
        animator.cancel()
        rotation = 0f
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning
}

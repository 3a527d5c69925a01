package com.nw.nawa.voice.weight.rainview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Lets copies of one drawable fall across the view like rain: each drop falls at its own speed,
 * drifts with the wind, may turn and be scaled, and starts over at the top unless the rain falls
 * only once.
 */
class RainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** One falling copy of the drawable. */
    class Drop(var x: Float, var y: Float, var speed: Float, var wind: Float, var angle: Float, var turn: Float, var scale: Float)

    @JvmField
    var itemDrawable: Drawable? = null
    var drops: MutableList<Drop>? = ArrayList()
    private var itemWidth = 0
    private var itemHeight = 0
    private var wind = 0
    private var randomWind = false
    private var rotate = false
    private var autoRotate = false
    private var once = false
    private var randomSpeed = false
    private var maxNum = 20
    private var running = false

    var randomScale = false
    var minScale = 1f
    var maxScale = 1f

    // Other names of the scale settings.
    var randomSize: Boolean
        get() = randomScale
        set(value) { randomScale = value }
    var minSize: Float
        get() = minScale
        set(value) { minScale = value }
    var maxSize: Float
        get() = maxScale
        set(value) { maxScale = value }

    /** Moves the drops one frame on and redraws, about 60 times a second while it rains. */
    @JvmField
    val invalidateRunnable: Runnable = Runnable {
        step()
        invalidate()
        if (running) postDelayed(nextFrame, FRAME_MS)
    }
    private val nextFrame: Runnable = Runnable { invalidateRunnable.run() }

    fun setItemWidth(width: Int) { itemWidth = width }
    fun setItemHeight(height: Int) { itemHeight = height }
    /** Sideways drift per frame in px (negative: to the left). */
    fun setWind(wind: Int) { this.wind = wind }
    fun setRandomWind(random: Boolean) { randomWind = random }
    fun setRotate(rotate: Boolean) { this.rotate = rotate }
    fun setAutoRotate(autoRotate: Boolean) { this.autoRotate = autoRotate }
    /** With once set, each drop falls a single time. */
    fun setOnce(once: Boolean) { this.once = once }
    fun setRandomSpeed(random: Boolean) { randomSpeed = random }
    fun setMaxNum(max: Int) { maxNum = max }

    /** Starts the rain of [drawable]: maxNum drops spread above the view. */
    fun startRain(drawable: Drawable) {
        itemDrawable = drawable
        val list = drops ?: ArrayList<Drop>().also { drops = it }
        repeat((maxNum - list.size).coerceAtLeast(0)) { list.add(newDrop(-Random.nextFloat() * height.coerceAtLeast(1))) }
        if (!running) {
            running = true
            post(invalidateRunnable)
        }
    }

    private fun newDrop(y: Float): Drop {
        val speed = if (randomSpeed) 4f + Random.nextFloat() * 8f else 8f
        val drift = if (randomWind) wind * Random.nextFloat() * 2f - wind.toFloat() / 2f else wind.toFloat() / 4f
        val angle = if (rotate) Random.nextFloat() * 360f else 0f
        val turn = if (autoRotate) Random.nextFloat() * 4f - 2f else 0f
        val scale = if (randomScale) minScale + Random.nextFloat() * (maxScale - minScale) else 1f
        return Drop(Random.nextFloat() * width.coerceAtLeast(1), y, speed, drift, angle, turn, scale)
    }

    private fun step() {
        val list = drops ?: return
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val drop = iterator.next()
            drop.y += drop.speed
            drop.x += drop.wind
            drop.angle += drop.turn
            if (drop.y > height) {
                if (once) iterator.remove() else iterator.set(newDrop(-itemHeight.toFloat()))
            }
        }
        if (list.isEmpty()) running = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = itemDrawable ?: return
        val list = drops ?: return
        drawable.setBounds(0, 0, itemWidth, itemHeight)
        for (drop in list) {
            canvas.save()
            canvas.translate(drop.x, drop.y)
            canvas.rotate(drop.angle, itemWidth / 2f, itemHeight / 2f)
            canvas.scale(drop.scale, drop.scale, itemWidth / 2f, itemHeight / 2f)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(nextFrame)
        removeCallbacks(invalidateRunnable)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}

/*
 * Draws a text view's glyphs with a mirrored linear gradient and can slide that gradient sideways
 * over time. applyGradient builds the shader and sets it on the paint. onDraw then shifts the
 * shader's local matrix by a fixed step at most once per 100 ms. While animating, onDraw also
 * schedules the next frame 100 ms later, so drawing keeps itself going.
 */
package com.nw.nawa.voice.weight

import app.util.ResourceUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {

    private val mMatrix: Matrix by lazy {
        Matrix()
    }
    /**
     * Horizontal shift added to translateX on each shifted frame, taken from
     * ResourceUtils.dp2px(3f).
     */
    private val translateStep = ResourceUtils.dp2px(3f)

    private var translateX = 0f
    private var shader: LinearGradient? = null
    private var animating = false
    /**
     * Starting at 0 makes the first onDraw after applyGradient count as due, because the current
     * time is far more than 100 ms past zero.
     */
    private var lastFrameTime = INITIAL_STATE.toLong()

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(
        context,
        attrs,
        0
    )

    fun applyGradient(animating: Boolean, colors: IntArray, usePreRenderer: Boolean) {
        this.animating = animating
        // The gradient runs diagonally from (0,0) to (radius, radius). MIRROR tiling repeats it
        // back and forth beyond that square, so text of any size is covered.
        val radius = ResourceUtils.dp2px(50f).toFloat()
        shader = LinearGradient(
            0f, 0f, radius, radius,
            colors, null, Shader.TileMode.MIRROR
        )
        paint.shader = shader
        if (usePreRenderer) {
            // Software layer rendering is only switched on here, when usePreRenderer is true;
            // nothing here switches it back off.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val now = System.currentTimeMillis()
        // 每隔 100ms 平移一次渐变
        if (now - lastFrameTime > 100L && shader != null) {
            translateX += translateStep
            mMatrix.setTranslate(translateX, 0f)
            // Changing the local matrix moves the existing gradient without rebuilding it.
            // translateX keeps accumulating; for example, three steps of 9 px give 27 px.
            shader?.setLocalMatrix(mMatrix)
            super.onDraw(canvas)
            if (animating) {
                // Only an animating view schedules another frame. Otherwise, the gradient moves
                // only when something else invalidates the view.
                postInvalidateDelayed(100L)
            }
            lastFrameTime = now
            return
        }
        // Frames that arrive within 100 ms of the last shift, or before any shader exists, draw
        // without moving the gradient.
        super.onDraw(canvas)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

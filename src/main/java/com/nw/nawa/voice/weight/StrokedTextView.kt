package com.nw.nawa.voice.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose letters have an outline ([strokeColor], [strokeWidth] in px) under the fill. */
class StrokedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    @JvmField var strokeColor = Color.BLACK
    @JvmField var strokeWidth = 2f * resources.displayMetrics.density
    private var drawingStroke = false

    fun setStroke(color: Int, width: Float) {
        strokeColor = color
        strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth <= 0f) {
            super.onDraw(canvas)
            return
        }
        val fill = currentTextColor
        val paint = paint
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fill)
        drawingStroke = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}

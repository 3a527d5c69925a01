package transform

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** Rounds a bitmap's corners by [radius] px over a rounded background of [color]. */
class ColorCornerTransformation(radius: Int, val color: Int) : CornerTransformation(radius) {

    override fun drawBackground(canvas: Canvas, width: Int, height: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
    }

    override fun key(): String = "transform.ColorCornerTransformation($radius,$color)"
}

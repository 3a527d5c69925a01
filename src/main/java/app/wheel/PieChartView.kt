/*
 * Draws a square pie of equal slices. setData sets the slice count and angle, setRotateAngle turns
 * the whole pie, and both request a redraw. onMeasure forces a square, onLayout turns padding and
 * content width into the drawing square, and onDraw paints slices clockwise from the top with a
 * nine-colour palette.
 */
package app.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt

class PieChartView @JvmOverloads constructor(ctx: Context) :
    View(ctx, null, 0) {

    private var dataCount = 0

    private var contentWidth = 0

    // 开始x
    private var startX = 0f

    // 开始y
    private var startY = 0f

    // 直径
    private var diameter = 0f

    //绘制一个扇形所对应的弧度
    private var sweepAngle = 0f

    // 旋转角度 绕着圆心
    private var rotateAngle = 0f
    /**
     * Same value as the first palette entry; used for the single full circle drawn when there is
     * no data.
     */
    @ColorInt
    val emptyColor = Color.parseColor("#2C81EA")

    private val colors = arrayOf(
        Color.parseColor("#2C81EA"),
        Color.parseColor("#3EB553"),
        Color.parseColor("#F59E35"),
        Color.parseColor("#DB54D4"),
        Color.parseColor("#46B8D5"),
        Color.parseColor("#E64949"),
        Color.parseColor("#F1D449"),
        Color.parseColor("#9A2FED"),
        Color.parseColor("#21C699")
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * -90 is 12 o'clock on a Canvas, whose angles run clockwise from 3 o'clock.
     */
    private var startAngle = -90f
    private var fullSweep = 360f

    /**
     * Sets the data entry values
     *
     * @param count as integers.
     */
    fun setData(count: Int) {
        dataCount = count
        // Example: 4 entries give 90° slices, and 0 gives one 360° arc. With a negative count,
        // onDraw's loop runs zero times and nothing is drawn.
        sweepAngle = if (count == 0) fullSweep else fullSweep / count
        postInvalidate()
    }


    fun setRotateAngle(rotateAngle: Float) {
        this.rotateAngle = rotateAngle
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = RectF(startX, startY, startX + diameter, diameter + startY)
        // 只有一个扇形长度
        if (dataCount == 0) {
            paint.color = emptyColor
            canvas.drawArc((oval ), startAngle, fullSweep, true, paint)
        } else {
            // rotateAngle shifts every slice equally: 45 makes the first slice start at -45
            // instead of -90.
            var currentAngle: Float = startAngle+ rotateAngle
            for (i in 0 until dataCount) {
                // past the end of the palette every slice uses the first colour
                val chartColor = if (i >= colors.size) 0 else i

                // set the draw colour from the array
                paint.color = colors[chartColor]

                // 画扇形
                canvas.drawArc(oval, currentAngle, sweepAngle, true, paint)
                // 下次绘制扇形的起始和结束弧度
                currentAngle += sweepAngle
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        // The diameter comes from the width alone; the square from onMeasure keeps it within the
        // height when vertical and horizontal padding match.
        diameter = contentWidth - .0f
        startX = paddingLeft.toFloat()
        startY = paddingTop.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // square view: measure both sides with the spec of the smaller size
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Only the sizes are compared; the smaller side's whole spec, mode included, is passed for
        // both dimensions.
        val minEdge = if (measuredWidth < measuredHeight) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(minEdge, minEdge)

    }
}

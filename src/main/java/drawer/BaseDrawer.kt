package drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.theme2.RoundedShadowStyle

/**
 * A page indicator drawn from its [options]: one slider per page (maxWidth pages), left to right,
 * radiusBottomLeft apart and resolveRadius() high. The current page (shadowSpread) is drawn
 * radiusTopRight wide in shadowEndColor, the others defaultRadius wide in shadowStartColor.
 */
abstract class BaseDrawer(@JvmField val options: RoundedShadowStyle) : Drawer {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    val rect = RectF()

    override fun draw(canvas: Canvas?) {
        if (canvas == null || options.maxWidth <= 1) return
        val height = options.resolveRadius()
        var left = 0f
        for (page in 0 until options.maxWidth) {
            val checked = page == options.shadowSpread
            val width = if (checked) options.radiusTopRight else options.defaultRadius
            paint.color = if (checked) options.shadowEndColor else options.shadowStartColor
            rect.set(left, 0f, left + width, height)
            drawSlider(canvas, rect, paint)
            left += width + options.radiusBottomLeft
        }
    }

    /** Draws one slider inside [bounds]. */
    abstract fun drawSlider(canvas: Canvas, bounds: RectF, paint: Paint)
}

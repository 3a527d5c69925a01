package drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.theme2.RoundedShadowStyle

/** The indicator drawn as bars: [style] 0 gives square dashes, 1 gives rounded bars. */
class StyledDrawer(options: RoundedShadowStyle, @JvmField val style: Int) : BaseDrawer(options) {
    override fun drawSlider(canvas: Canvas, bounds: RectF, paint: Paint) {
        if (style == 1) {
            val corner = bounds.height() / 2f
            canvas.drawRoundRect(bounds, corner, corner, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
    }
}

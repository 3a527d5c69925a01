package drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.theme2.RoundedShadowStyle

/** The indicator's default look: each page a dot as wide as its slider. */
class DefaultDrawer(options: RoundedShadowStyle) : BaseDrawer(options) {
    override fun drawSlider(canvas: Canvas, bounds: RectF, paint: Paint) {
        val radius = bounds.width() / 2f
        canvas.drawCircle(bounds.centerX(), bounds.top + radius, radius, paint)
    }
}

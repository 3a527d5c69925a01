package app.handler

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/** Paints a text view's text with a left-to-right gradient of the given colours. */
object TextGradientHelper {
    @JvmStatic
    fun applyGradient(view: TextView, colors: IntArray) {
        val width = view.paint.measureText(view.text.toString())
        view.paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        view.invalidate()
    }
}

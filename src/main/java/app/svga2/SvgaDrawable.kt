package app.svga2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The drawable an SVGAImageView plays: a parsed animation and the texts and images put into it
 * ([dynamic]). SVGA frames are not decoded here (the player library is not available), so it draws
 * nothing.
 */
class SvgaDrawable(@JvmField val result: SvgaResult?, @JvmField val dynamic: Any?) : Drawable() {
    /** The frame shown. */
    @JvmField
    var currentFrame: Int = 0

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}

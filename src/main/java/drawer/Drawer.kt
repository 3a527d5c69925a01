package drawer

import android.graphics.Canvas

/** Draws a page indicator onto a canvas. */
interface Drawer {
    fun draw(canvas: Canvas?)
}

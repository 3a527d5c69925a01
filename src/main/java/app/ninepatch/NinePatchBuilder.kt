package app.ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes a stretchable (nine-patch) drawable from a plain bitmap, such as a chat bubble frame:
 * [prepareHorizontal] and [prepareVertical] mark the middle column and row of the bitmap as the
 * parts that stretch; the edges keep their size.
 */
class NinePatchBuilder(private val resources: Resources, private val bitmap: Bitmap) {
    private var xDivs = intArrayOf()
    private var yDivs = intArrayOf()

    /** The middle column stretches when the drawable is wider than the bitmap. */
    fun prepareHorizontal(): NinePatchBuilder {
        val middle = bitmap.width / 2
        xDivs = intArrayOf(middle, minOf(middle + 1, bitmap.width))
        return this
    }

    /** The middle row stretches when the drawable is taller than the bitmap. */
    fun prepareVertical(): NinePatchBuilder {
        val middle = bitmap.height / 2
        yDivs = intArrayOf(middle, minOf(middle + 1, bitmap.height))
        return this
    }

    fun build(): NinePatchDrawable {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        // The serialized form of a nine-patch chunk (Res_png_9patch): counts, padding, the
        // stretch divisions, then one colour hint per region (1: no single colour).
        val chunk = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        chunk.put(1.toByte()).put(xDivs.size.toByte()).put(yDivs.size.toByte()).put(colors.toByte())
        chunk.putInt(0).putInt(0)
        repeat(4) { chunk.putInt(0) }
        chunk.putInt(0)
        xDivs.forEach { chunk.putInt(it) }
        yDivs.forEach { chunk.putInt(it) }
        repeat(colors) { chunk.putInt(1) }
        return NinePatchDrawable(resources, bitmap, chunk.array(), Rect(), null)
    }
}

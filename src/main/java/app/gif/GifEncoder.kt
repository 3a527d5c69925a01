package app.gif

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeader
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.squareup.gifencoder.Image
import com.squareup.gifencoder.ImageOptions
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/** Writes frames as an animated GIF file (Square's gifencoder), looping for ever. */
class GifEncoder {
    /** Writes [frames] (each [width] x [height]) to [output], each shown for its delay in [delaysMs]. */
    fun encode(frames: List<Bitmap>, delaysMs: List<Int>, width: Int, height: Int, output: File) {
        output.outputStream().buffered().use { out ->
            val encoder = com.squareup.gifencoder.GifEncoder(out, width, height, 0)
            frames.forEachIndexed { i, frame ->
                val pixels = IntArray(width * height)
                frame.getPixels(pixels, 0, width, 0, 0, width, height)
                // Transparent pixels become white: a GIF written here keeps no transparency.
                for (p in pixels.indices) if (Color.alpha(pixels[p]) == 0) pixels[p] = Color.WHITE
                val options = ImageOptions().setDelay(delaysMs[i].toLong(), TimeUnit.MILLISECONDS)
                encoder.addImage(Image.fromRgb(pixels, width), options)
            }
            encoder.finishEncoding()
        }
    }
}

/** Glide's GIF frame decoder over a file's bytes, with plain bitmaps and arrays. */
internal object GifFrames {
    private val bitmaps = object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }

    fun decoder(header: GifHeader, bytes: ByteArray): StandardGifDecoder =
        StandardGifDecoder(bitmaps, header, ByteBuffer.wrap(bytes))
}

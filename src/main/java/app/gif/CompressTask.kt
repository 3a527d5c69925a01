package app.gif

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.action.LambdaDispatcher
import app.egg.ServiceFactory
import com.bumptech.glide.gifdecoder.GifHeaderParser
import java.io.File

/**
 * Compresses the GIF at [options].input into [options].output (GifCompressHelper): every frame is
 * scaled to at most width x height and frames are merged down to at most frameRate a second. On
 * the main thread afterwards, success hands the output path to GifCompressHelper's callback
 * (ServiceFactory kind 9) and a failure reports it (LambdaDispatcher kind 3).
 */
class CompressTask(private val context: Context, private val options: GifCompressOptions) : Runnable {
    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            compress()
            main.post { ServiceFactory(9).invoke() }
        } catch (e: Exception) {
            main.post { LambdaDispatcher(3, e).invoke() }
        }
    }

    private fun compress() {
        val input = File(options.input?.path ?: throw IllegalArgumentException("no input"))
        val output = File(options.output?.path ?: throw IllegalArgumentException("no output"))
        val bytes = input.readBytes()
        val header = GifHeaderParser().setData(bytes).parseHeader()
        val decoder = GifFrames.decoder(header, bytes)
        val count = decoder.frameCount
        if (count <= 0) throw IllegalStateException("not a GIF: ${input.name}")
        val limitWidth = options.width.coerceAtLeast(1)
        val limitHeight = options.height.coerceAtLeast(1)
        val scale = minOf(
            1f,
            limitWidth.toFloat() / header.width.coerceAtLeast(1),
            limitHeight.toFloat() / header.height.coerceAtLeast(1)
        )
        val width = Math.round(header.width * scale).coerceAtLeast(1)
        val height = Math.round(header.height * scale).coerceAtLeast(1)
        // A frame is kept once at least one frame time of the output rate has passed since the
        // last kept one; the dropped frames' time goes to the kept frame before them.
        val minDelay = if (options.frameRate > 0) 1000 / options.frameRate else 0
        val frames = ArrayList<Bitmap>()
        val delays = ArrayList<Int>()
        for (i in 0 until count) {
            decoder.advance()
            val delay = decoder.getDelay(i)
            if (frames.isEmpty() || delays[delays.size - 1] >= minDelay) {
                val frame = decoder.nextFrame ?: continue
                frames.add(Bitmap.createScaledBitmap(frame, width, height, true))
                delays.add(delay)
            } else {
                delays[delays.size - 1] = delays[delays.size - 1] + delay
            }
        }
        (options.encoder ?: GifEncoder()).encode(frames, delays, width, height, output)
    }
}

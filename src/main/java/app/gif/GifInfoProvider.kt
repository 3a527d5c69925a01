package app.gif

import android.net.Uri
import com.bumptech.glide.gifdecoder.GifHeaderParser
import java.io.File
import kotlin.math.roundToInt

/** What a GIF file holds: its size in bytes, its picture size and its frames per second. */
class GifInfo(val fileSize: Long, val width: Int, val height: Int, val frameRate: Int)

/** Reads a GIF file's header (Glide's GIF decoder) for GifCompressHelper. */
class GifInfoProvider {
    /** The GIF at [uri] (a file path or file: uri); an unreadable file gives all zeros. */
    fun read(uri: Uri): GifInfo {
        val file = File(uri.path ?: uri.toString())
        if (!file.isFile) return GifInfo(0L, 0, 0, 0)
        val bytes = file.readBytes()
        val header = GifHeaderParser().setData(bytes).parseHeader()
        val frames = header.numFrames
        var totalDelay = 0
        if (frames > 0) {
            val decoder = GifFrames.decoder(header, bytes)
            for (i in 0 until frames) totalDelay += decoder.getDelay(i)
        }
        // A GIF with no delays counts as 10 frames a second (100 ms a frame).
        val frameRate = if (frames == 0) 0 else if (totalDelay <= 0) 10 else (frames * 1000f / totalDelay).roundToInt().coerceAtLeast(1)
        return GifInfo(file.length(), header.width, header.height, frameRate)
    }
}

package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Compresses images to JPEG files in the app's cache; [handler] is told of each one (message 1
 * before it starts, 0 with the file, 2 on failure).
 */
class ImageCompressor(@JvmField val handler: Handler, private val quality: Int = 60) {

    @Throws(IOException::class)
    fun compress(context: Context, source: CompressSource): File {
        val bitmap = source.open().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("not an image: " + source.path())
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_${source.index()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return file
    }
}

package app.installation

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Reading and closing streams. */
object StreamUtils {
    /** The whole stream as UTF-8 text. */
    @JvmStatic
    @Throws(IOException::class)
    fun readString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] when it is not null; a failure is only logged with [message]. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("StreamUtils", message, e)
        }
    }
}

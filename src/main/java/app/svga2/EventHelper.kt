package app.svga2

import android.os.Handler
import android.os.Looper
import app.gift.GiftAnimHelper
import app.util.ResourceUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * The SVGA parser: reads an animation file (from a stream, a local path, an address or the app's
 * assets) on its own threads and tells a [ParseCompletion] on the main thread. SVGA frames are not
 * decoded here (the player library is not available): a readable, non-empty file gives a
 * [SvgaResult] of its source, anything else an error.
 */
object EventHelper {
    /** Told the outcome of one parse. */
    interface ParseCompletion {
        fun onComplete(result: SvgaResult)

        fun onError()
    }

    private val executor = Executors.newCachedThreadPool(SvgaThreadFactory.INSTANCE)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reads [stream] (closed when [closeStream]) under [key], the cache key's bytes, and tells
     * [callback]. [playCallback] is kept for the callers that pass one; it is not used.
     */
    fun loadStream(stream: InputStream, key: ByteArray?, callback: ParseCompletion?, closeStream: Boolean, playCallback: Any?) {
        executor.execute {
            val source = key?.toString(Charsets.UTF_8).orEmpty()
            val ok = try {
                stream.readBytes().isNotEmpty()
            } catch (e: Exception) {
                false
            } finally {
                if (closeStream) runCatching { stream.close() }
            }
            if (callback != null) post { if (ok) callback.onComplete(SvgaResult(source)) else callback.onError() }
        }
    }

    /**
     * Parses the animation at [url]: a local file, an address (downloaded first through
     * [GiftAnimHelper]) or a name in the app's assets.
     */
    @JvmStatic
    fun load(parser: EventHelper, url: String, callback: ParseCompletion?) {
        val key = ResourceUtils.toKeyBytes(url)
        when {
            File(url).isFile -> parser.loadStream(FileInputStream(url), key, callback, true, null)
            url.contains("://") -> {
                val local = GiftAnimHelper.getLocalPath(url)
                GiftAnimHelper.download(null, url, local,
                    Runnable { parser.loadStream(FileInputStream(local), key, callback, true, null) },
                    Runnable { callback?.onError() })
            }
            else -> executor.execute {
                val stream = runCatching { ResourceUtils.getApp().assets.open(url) }.getOrNull()
                if (stream != null) parser.loadStream(stream, key, callback, true, null)
                else if (callback != null) post { callback.onError() }
            }
        }
    }

    private fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}

package app.gift

import android.os.Handler
import android.os.Looper
import com.nw.nawa.voice.manager.resdown.FileResEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import app.util.ResourceUtils
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads animation and sound files (mp4, svga, pag, mp3) into the cache once, so they play from
 * a local path: each address has one local file, named by the address's hash. The success and
 * failure callbacks run on the main thread; a callback may be a function, a Runnable, or an object
 * with one no-argument method (invoke, completed, run); a one-argument function gets -1.
 */
object GiftAnimHelper {
    private val client by lazy { OkHttpClient() }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pending = ArrayList<Future<*>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The folder that downloaded files go to: the app's cache folder on a device. */
    @JvmStatic
    fun cacheDir(): File = File(ResourceUtils.getApp().cacheDir, "anim_res").apply { mkdirs() }

    /** The local file of the address; it exists once the address has been downloaded. */
    @JvmStatic
    fun getLocalPath(url: String?): String {
        val name = url.orEmpty().substringBefore('?')
        val ext = name.substringAfterLast('.', "").takeIf { it.length in 1..5 && !it.contains('/') }
        val digest = MessageDigest.getInstance("MD5").digest(url.orEmpty().toByteArray())
        val hash = digest.joinToString("") { "%02x".format(it) }
        return File(cacheDir(), if (ext == null) hash else "$hash.$ext").path
    }

    /**
     * Downloads the address into [localPath] (kept if it is there already), then calls [onSuccess],
     * or [onFailure] when the download fails. [owner] is the screen that asked; it is not kept.
     */
    @JvmStatic
    fun download(owner: Any?, url: String?, localPath: String, onSuccess: Any?, onFailure: Any?) {
        if (url.isNullOrEmpty()) {
            post(onFailure)
            return
        }
        val target = File(localPath)
        if (target.isFile && target.length() > 0) {
            post(onSuccess)
            return
        }
        synchronized(pending) {
            pending.removeAll { it.isDone }
            pending += executor.submit {
                post(if (fetch(url, target)) onSuccess else onFailure)
            }
        }
    }

    /** Downloads every address of the entity that is not local yet. */
    @JvmStatic
    fun download(entity: FileResEntity) {
        listOfNotNull(entity.svgaUrl, entity.mp4Url, entity.pagUrl, entity.mp3Url)
            .filter { it.isNotEmpty() }
            .forEach { download(null, it, getLocalPath(it), null, null) }
    }

    /** Makes the animation at [url] local at [localPath], then calls [onSuccess] (or [onFailure]). */
    @JvmStatic
    fun play(owner: Any?, url: String?, localPath: String, onSuccess: Any?, onFailure: Any?) =
        download(owner, url, localPath, onSuccess, onFailure)

    @JvmStatic
    fun load(owner: Any?, url: String?, localPath: String, onSuccess: Any?, onFailure: Any?) =
        download(owner, url, localPath, onSuccess, onFailure)

    /** Drops the downloads that have not started yet and stops the running one. */
    fun cancel() {
        synchronized(pending) {
            pending.forEach { it.cancel(true) }
            pending.clear()
        }
    }

    private fun fetch(url: String, target: File): Boolean {
        val part = File(target.path + ".part")
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                target.parentFile?.mkdirs()
                part.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            part.renameTo(target)
        } catch (e: Exception) {
            part.delete()
            false
        }
    }

    private fun post(callback: Any?) {
        callback ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) call(callback) else mainHandler.post { call(callback) }
    }

    private fun call(callback: Any) {
        when (callback) {
            is Function0<*> -> callback.invoke()
            // A one-argument callback is told the failure code -1 (success callbacks take none).
            is Function1<*, *> -> (callback as (Any?) -> Any?).invoke(-1)
            is Runnable -> callback.run()
            else -> {
                val method = callback.javaClass.methods.firstOrNull {
                    it.parameterCount == 0 && it.name in setOf("invoke", "completed", "run", "onSuccess")
                } ?: return
                method.invoke(callback)
            }
        }
    }
}

/*
 * Checks a GIF path, reads the GIF's size, dimensions and frame rate, resets a fixed temp file,
 * and fills one shared options object with capped width, height and frame rate before handing it
 * to a CompressTask on the IO executor. The callback goes into a shared static field rather than
 * into the task.
 */
package app.gif

import android.net.Uri
import android.util.Log
import app.handler.CacheDirs
import app.handler.FileRequest
import app.json.AppDispatchers
import app.util.FileUtil
import app.common.Logger2
import app.util.ResourceUtils
import java.io.File
import java.io.IOException
import kotlin.math.min

object GifCompressHelper {

    private val gifInfoProvider by lazy { GifInfoProvider() }
    private val compressOptions by lazy { GifCompressOptions() }
    private val encoderProvider by lazy { GifEncoder() }
    @JvmField var callback: ((String) -> Any?)? = null
    /**
     * Every call gives the same temp.gif path, after submitting a FileRequest for its folder.
     */
    @JvmStatic fun getTempPath(): String {
        val p = CacheDirs.cacheRoot + "/gif"
        AppDispatchers.execute(FileRequest(p, 3))
        return "$p/temp.gif"
    }

    fun compress(path: String?, callback: (String) -> Any?) {
        // A null, empty or invalid path calls back with an empty string, and no task is started.
        if (path.isNullOrEmpty() || !FileUtil.isValidFile(path)) {
            callback.invoke("")
            return
        }
        // This replaces any callback stored by an earlier call.
        this.callback = callback
        val info = gifInfoProvider.read(Uri.parse(path))
        Logger2.log(
            Log.DEBUG,
            "GifCompressManager", "size=" + ResourceUtils.formatSize(info.fileSize)
        )

        // Start from an empty temp file, creating its folder when needed
        var tmpFile = File(getTempPath())
        // Any old file is deleted first, so createNewFile only runs once the file is gone and its
        // folder exists.
        if ((!tmpFile.exists() || tmpFile.delete()) && FileUtil.createDirs(tmpFile.parentFile)) {
            try {
                tmpFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        compressOptions.input = Uri.parse(path)
        compressOptions.output = Uri.parse(getTempPath())
        // Each side is capped at 150 on its own, so 400x120 gives a 150x120 limit; CompressTask
        // fits the GIF inside it with its aspect ratio kept (150x45).
        compressOptions.width = min(info.width, 150)
        compressOptions.height = min(info.height, 150)
        // A 30 fps GIF is encoded at 24, and a 10 fps one stays at 10.
        compressOptions.frameRate = min(info.frameRate, 24)
        compressOptions.encoder = encoderProvider
        // Compression runs on the IO executor, so compress returns before the output is written.
        AppDispatchers.io.submit(
            CompressTask(
                ResourceUtils.getApp().applicationContext
                , compressOptions
            )
        )
    }

}

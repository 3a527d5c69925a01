package app.handler

import java.io.File

/**
 * Background task that makes sure the cache directory at path exists (kind tells which cache:
 * 2 compressed images, 3 gifs, 12 chat audio).
 */
class FileRequest(private val path: String, private val kind: Int) : Runnable {
    override fun run() {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }
}

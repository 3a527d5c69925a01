package app.handler

import java.io.File

/** Makes sure the cache folder at [path] exists; [code] tells which folder it is. */
class EnsureCacheDirTask(@JvmField val path: String, @JvmField val code: Int) : Runnable {
    override fun run() {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }
}

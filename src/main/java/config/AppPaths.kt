package config

import sdk.AppInfo
import java.io.File

/** Folders of the app's files. */
object AppPaths {
    /** The folder of the app's log files (external files when present, else internal). */
    @JvmStatic
    fun logDir(): String {
        val context = AppInfo.getApplicationContext()
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, "log").absolutePath
    }
}

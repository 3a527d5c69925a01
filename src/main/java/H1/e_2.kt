package H1

import app.util.FileUtil
import java.io.File

/** File helpers under their compiled names. */
object e_2 {
    /** The file at [path], or null for a blank path. */
    @JvmStatic fun h(path: String?): File? = FileUtil.fileOf(path)

    /** The bytes that [file] takes, with everything under it when it is a folder; 0 when missing. */
    @JvmStatic
    fun g(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { g(it) } ?: 0L
    }
}

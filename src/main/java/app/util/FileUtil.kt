package app.util

import java.io.File
import java.io.FileFilter

/** Files by path: lookups, checks, folders made or removed, listings. */
object FileUtil {

    /** The file at [path], or null for a blank path. */
    @JvmStatic
    fun fileOf(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    /** The bytes that [file] takes, with everything under it when it is a folder; 0 when missing. */
    @JvmStatic
    fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }

    @JvmStatic fun exists(file: File?): Boolean = file != null && file.exists()
    @JvmStatic fun exists(path: String?): Boolean = exists(fileOf(path))

    /** Whether [file] is an existing file with content. */
    @JvmStatic fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.length() > 0
    @JvmStatic fun isValidFile(path: String?): Boolean = isValidFile(fileOf(path))

    /** Whether [url] names something to load: an http(s) or content address, or an existing file. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val lower = url.lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://") ||
            lower.startsWith("content://") || exists(url)
    }

    /** Makes the folder [dir] with its parents; true when it exists afterwards. */
    @JvmStatic
    fun createDirs(dir: File?): Boolean = dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())

    @JvmStatic fun ensureDirectory(path: String?): Boolean = createDirs(fileOf(path))
    @JvmStatic fun ensureDirectory(dir: File?): Boolean = createDirs(dir)

    /** Deletes the file or the folder with all it holds; true when nothing is left. */
    @JvmStatic
    fun delete(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        return if (file.isDirectory) deleteDirectory(file) else file.delete()
    }

    @JvmStatic fun delete(path: String?): Boolean = delete(fileOf(path))

    @JvmStatic
    fun deleteDirectory(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        return dir.deleteRecursively()
    }

    /** Deletes what [dir] holds that [filter] accepts, folders with their content. */
    @JvmStatic
    fun deleteFilesWithFilter(dir: File?, filter: FileFilter): Boolean {
        if (dir == null || !dir.isDirectory) return dir == null || !dir.exists()
        var all = true
        dir.listFiles(filter)?.forEach { if (!delete(it)) all = false }
        return all
    }

    /** Deletes [file] if there is one and makes it anew, empty, with its folder; true on success. */
    @JvmStatic
    fun recreateFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists() && !file.delete()) return false
        if (!createDirs(file.parentFile)) return false
        return try {
            file.createNewFile()
        } catch (e: java.io.IOException) {
            false
        }
    }

    /** The files in [dir] that [filter] accepts, and in its sub-folders too when [recursive]. */
    @JvmStatic
    fun listFiles(dir: File?, filter: FileFilter, recursive: Boolean): MutableList<File?> {
        val found = ArrayList<File?>()
        val children = dir?.listFiles() ?: return found
        for (child in children) {
            if (filter.accept(child)) found.add(child)
            if (recursive && child.isDirectory) found.addAll(listFiles(child, filter, true))
        }
        return found
    }
}

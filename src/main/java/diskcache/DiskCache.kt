package diskcache

import java.io.File
import java.io.FileWriter
import java.io.Writer

/**
 * A size-bounded file cache in [directory]: [trimToSize] deletes the least recently modified
 * entries until the total fits [maxSize]; every change is appended to the journal ([writer], open
 * while the cache is), which [rebuild] rewrites once [opCount] grows large.
 */
class DiskCache(@JvmField val directory: File, @JvmField val maxSize: Long) {
    @JvmField
    var writer: Writer? = null

    @JvmField
    var opCount = 0

    private val journal get() = File(directory, JOURNAL)

    @Synchronized
    fun open(): DiskCache {
        directory.mkdirs()
        if (writer == null) writer = FileWriter(journal, true)
        return this
    }

    @Synchronized
    fun close() {
        writer?.close()
        writer = null
    }

    private fun entries(): List<File> =
        directory.listFiles()?.filter { it.isFile && it.name != JOURNAL && it.name != JOURNAL_TMP } ?: emptyList()

    @Synchronized
    fun trimToSize() {
        var size = entries().sumOf { it.length() }
        for (file in entries().sortedBy { it.lastModified() }) {
            if (size <= maxSize) break
            size -= file.length()
            if (file.delete()) {
                writer?.apply { write("REMOVE ${file.name}\n"); flush() }
                opCount++
            }
        }
    }

    /** The journal is rewritten once it holds 2000 operations and at least as many as entries. */
    fun needsRebuild(): Boolean = opCount >= 2000 && opCount >= entries().size

    @Synchronized
    fun rebuild() {
        writer?.close()
        val tmp = File(directory, JOURNAL_TMP)
        FileWriter(tmp).use { out -> for (file in entries()) out.write("CLEAN ${file.name} ${file.length()}\n") }
        tmp.renameTo(journal)
        writer = FileWriter(journal, true)
    }

    private companion object {
        const val JOURNAL = "journal"
        const val JOURNAL_TMP = "journal.tmp"
    }
}

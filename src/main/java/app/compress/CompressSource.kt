package app.compress

import java.io.FileInputStream
import java.io.InputStream

/**
 * One image of a compression batch: its position in the batch and its file path. [open] opens it
 * for reading; [close] closes what this thread opened last.
 */
abstract class CompressSource {
    abstract fun index(): Int

    abstract fun path(): String

    fun open(): InputStream = FileInputStream(path()).also { opened.set(it) }

    companion object {
        private val opened = ThreadLocal<InputStream?>()

        @JvmStatic
        fun close() {
            opened.get()?.close()
            opened.remove()
        }
    }
}

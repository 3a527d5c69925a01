package app.io.buffer

import okio.Buffer
import okio.Options

object BufferUtil {
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    // Reads the text up to the newline at [limit], dropping a '\r' right before it, and consumes the line break.
    fun readLine(source: Buffer, limit: Long): String {
        // With limit 0 the result is empty and only the line break is skipped. For "ab\r\n" at
        // limit 3, this returns "ab" and skips two bytes.
        if (limit <= 0L || source[limit - 1L].toInt() != 13) {
            val result = source.readString(limit, Charsets.UTF_8)
            source.skip(1L)
            return result
        }
        val result = source.readString(limit - 1L, Charsets.UTF_8)
        source.skip(2L)
        return result
    }

    // Returns the matched option index without consuming the buffer, -1 when nothing matches, or -2
    // when the data runs out mid-match and selectTruncated is set. The trie walk over the segments
    // is okio's own (select on a peek of the buffer).
    fun selectOption(source: Buffer, options: Options, selectTruncated: Boolean): Int {
        val index = source.peek().select(options)
        if (index == -1 && selectTruncated && options.any { it.size > source.size && source.rangeEquals(0L, it, 0, source.size.toInt()) }) return -2
        return index
    }


}

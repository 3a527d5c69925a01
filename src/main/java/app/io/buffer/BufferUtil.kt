package app.io.buffer

import ke.h_2
import ke.q_2
import ke.u_2

object BufferUtil {
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    // Reads the text up to the newline at [limit], dropping a '\r' right before it, and consumes the line break.
    fun readLine(source: h_2, limit: Long): String {
        // With limit 0 the result is empty and only the line break is skipped. For "ab\r\n" at
        // limit 3, this returns "ab" and skips two bytes.
        if (limit <= 0L || source.n(limit - 1L).toInt() != 13) {
            val result = source.D(limit, Charsets.UTF_8)
            source.skip(1L)
            return result
        }
        val result = source.D(limit - 1L, Charsets.UTF_8)
        source.skip(2L)
        return result
    }

    // Walks the options trie across the buffer's segments; returns the matched option index,
    // -1 when nothing matches, or -2 when the data runs out mid-match and selectTruncated is set.
    fun selectOption(source: h_2, options: q_2, selectTruncated: Boolean): Int {
        val segment = source.a
        if (segment == null) {
            return if (selectTruncated) -2 else -1
        }
        var data = segment.a
        var position = segment.b
        var limit = segment.c
        val trie = options.b
        var currentSegment: u_2? = segment
        var trieOffset = 0
        var result = -1

        outer@ while (true) {
            // Each node starts with a count and a result (-1 for none). A negative count -n means
            // n bytes that must match in sequence, followed by one next value. A positive count n
            // means n alternative bytes, followed by n next values.
            val arr = trie[trieOffset++]
            val newResult = trie[trieOffset++]
            if (newResult != -1) result = newResult

            if (currentSegment == null) break@outer

            var finalResult = 0
            if (arr < 0) {
                var endIdx = trieOffset + arr * -1
                while (true) {
                    // Masked so the byte compares as unsigned 0..255 against the trie.
                    val byteVal = data[position++].toInt() and 0xff
                    val nextOffset = trieOffset++
                    if (byteVal != trie[nextOffset]) {
                        return result
                    }
                    val isEnd = trieOffset == endIdx
                    if (position == limit) {
                        val nextSeg = currentSegment!!.f!!
                        currentSegment = nextSeg
                        position = nextSeg.b
                        data = nextSeg.a
                        limit = nextSeg.c
                        // The segments form a ring. Coming back to the head means the buffer ran
                        // out.
                        if (nextSeg === segment) {
                            if (!isEnd) break@outer
                            currentSegment = null
                        }
                    }
                    if (isEnd) {
                        finalResult = trie[trieOffset]
                        break
                    }
                    // else continue to next iteration using updated position and trieOffset (endIdx persists)
                }
            } else {
                val byteVal = data[position++].toInt() and 0xff
                val endIdx = trieOffset + arr
                var found = false
                while (trieOffset != endIdx) {
                    if (byteVal == trie[trieOffset]) {
                        val finalRes = trie[trieOffset + arr]
                        if (position == limit) {
                            val nextSeg = currentSegment!!.f!!
                            currentSegment = nextSeg
                            position = nextSeg.b
                            data = nextSeg.a
                            limit = nextSeg.c
                            if (nextSeg === segment) {
                                currentSegment = null
                            }
                        }
                        finalResult = finalRes
                        found = true
                        break
                    }
                    trieOffset++
                }
                if (!found) return result
            }

            // A non-negative value is a final option index. A negative value is the negated offset
            // of the next node.
            if (finalResult >= 0) return finalResult
            trieOffset = -finalResult
        }

        // Reached only when the data ends before the trie does.
        return if (selectTruncated) -2 else result
    }


}

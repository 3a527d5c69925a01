/*
 * Splits a character sequence into lines, treating \n, \r and \r\n each as one separator. hasNext
 * scans ahead and caches the next line end in matchStart and separatorLength; next returns the
 * text from nextSearchIndex to matchStart and then skips the separator.
 */
package app.regex

import java.util.NoSuchElementException

internal class LineIterator(private val string: CharSequence) : Iterator<String> {
    private var nextSearchIndex = 0
    private var matchStart = 0
    private var separatorLength = 0
    private var state = 0 // 0 unknown, 1 has next, 2 done

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0

        // E.g. for "a\r\nb": the first range is 0 until 1, giving "a", and nextSearchIndex becomes
        // 3; the next scan reaches the end and yields "b".
        val range = nextSearchIndex until matchStart

        nextSearchIndex = matchStart + separatorLength

        return string.subSequence(range.first, range.last + 1).toString()
    }

    override fun hasNext(): Boolean {
        if (state != 0)
            return state == 1

        // -1 means the last line ran to the end of the input. A trailing separator therefore
        // yields a final empty line, e.g. "a\n" gives "a" then "", and empty input yields one
        // empty line.
        if (separatorLength < 0) {
            state = 2
            return false
        }

        var next = nextSearchIndex


        var currentSearchIndex = next
        while (true) {
            if (currentSearchIndex >= string.length) {
                separatorLength = -1
                matchStart = string.length
                break
            }

            val char = string[currentSearchIndex]
            if (char == '\n' || char == '\r') {
                separatorLength = 1
                matchStart = currentSearchIndex
                // \r followed by \n is one two-character separator, so no empty line appears
                // between them.
                if (char == '\r' && currentSearchIndex + 1 < string.length && string[currentSearchIndex + 1] == '\n') {
                    separatorLength = 2
                }
                break
            }
            currentSearchIndex++
        }

        state = 1

        return true
    }
}

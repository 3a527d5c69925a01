package app.regex

/**
 * Walks a [DelimitedSequence]: each item is the text between two delimiters found by its
 * nextMatch, the last one runs to the end of the input.
 */
internal class DelimitedIterator(private val sequence: DelimitedSequence) : Iterator<String> {
    private var nextState = -1 // -1 for unknown, 0 for done, 1 to continue
    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var nextItem: String? = null

    private fun calcNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        val input = sequence.input
        if (nextSearchIndex > input.length) {
            nextItem = input.subSequence(currentStartIndex, input.length).toString()
            nextSearchIndex = -1
        } else {
            val match = sequence.nextMatch(input, nextSearchIndex)
            if (match == null) {
                nextItem = input.subSequence(currentStartIndex, input.length).toString()
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = input.subSequence(currentStartIndex, index).toString()
                currentStartIndex = index + length
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): String {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem!!
        nextItem = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }
}

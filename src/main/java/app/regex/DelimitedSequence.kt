/*
 * Lazy sequence of strings; each iterator() call returns a new DelimitedIterator over this object.
 */
package app.regex

internal class DelimitedSequence internal constructor(val input: CharSequence, val startIndex: Int, val nextMatch: (CharSequence, Int)->Pair<Int, Int>?) : Sequence<String> {
    override fun iterator(): Iterator<String> = DelimitedIterator(this)
}

package app.regex

/** Text helpers: trimming, searching and cutting strings. */
object StringUtils {
    /** [text] without white space at either end. */
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic fun contains(text: CharSequence, part: CharSequence): Boolean = text.contains(part)

    /** Whether [text] holds [query] (a search match). */

    /** The index of [part] in [text] from [startIndex], or -1; [flags] is unused. */
    @JvmStatic
    fun indexOfText(text: CharSequence, part: String, startIndex: Int, flags: Int): Int = text.indexOf(part, startIndex)

    /** What follows the first [delimiter] in [text], or all of it when there is none. */
    @JvmStatic fun substringAfterText(text: String, delimiter: String): String = text.substringAfter(delimiter)

    /** [text] with all up to and including the first [prefix] cut off, or all of it when there is none
     *  (GUESS: the deep link's "nawalive://h5/<page>" gives "<page>"). */
    @JvmStatic fun stripPrefix(text: String, prefix: String): String = text.substringAfter(prefix)

    /** What comes before the first [delimiter] in [text]. */
    @JvmStatic fun splitPart(text: String, delimiter: String): String = text.substringBefore(delimiter)

    /** [text] cut at each of [delimiters], into at most [limit] parts (0: no limit); [flags] is unused. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, flags: Int): List<String> =
        text.split(*delimiters, limit = limit)

    /** [text] without its last [count] characters (the web page's query loses its trailing "&"). */
    @JvmStatic fun slice(count: Int, text: String): String = text.dropLast(count)
}

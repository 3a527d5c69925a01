package app.regex

import java.io.Serializable
import java.util.regex.Pattern

/** A compiled regular expression; serialized as its pattern text and flags. */
internal class PatternRegex(private val nativePattern: Pattern) : Serializable {
    val pattern: String get() = nativePattern.pattern()

    fun matches(input: CharSequence): Boolean = nativePattern.matcher(input).matches()

    fun containsMatchIn(input: CharSequence): Boolean = nativePattern.matcher(input).find()

    override fun toString(): String = nativePattern.toString()

    private fun writeReplace(): Any = SerializedPattern(nativePattern.pattern(), nativePattern.flags())
}

package app.regex

import java.io.Serializable
import java.util.regex.Pattern

/**
 * Holds only the pattern source and flags. On deserialization the pattern is recompiled into a
 * PatternRegex.
 */
internal class SerializedPattern(
        /** The source of serialized `Pattern` instance. */
        private val pattern: String,
        /** The flags of serialized `Pattern` instance. */
        private val flags: Int
) : Serializable {

    /**
     * Compiles the serialized pattern and replaces this object
     * in the serialization stream with a [PatternRegex] wrapping it.
     */
    private fun readResolve(): Any = PatternRegex(Pattern.compile(pattern, flags))

    companion object {
        // Changing this makes streams written earlier fail to deserialize.
        private const val serialVersionUID = 0L
    }
}

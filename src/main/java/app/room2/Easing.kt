package app.room2

/** Text joined from parts, and the position and name of enum values. */
object Easing {
    /** The parts' text one after the other, nulls as "null". */
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The position of [value] in its enum, or -1 for null. */
    @JvmStatic fun ordinal(value: Enum<*>?): Int = value?.ordinal ?: -1

    /** The name of [value], or "null". */
    @JvmStatic fun nameOf(value: Enum<*>?): String = value?.name ?: "null"

    /** The position of an enum value kept as an int (its position plus one; 0 is null). */
    @JvmStatic fun toModeIndex(value: Int): Int = value - 1
}

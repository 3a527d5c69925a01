package app.text

/** Numbers padded to a fixed width. */
object PadUtils {
    /** [value] with [pad] before it up to two characters, e.g. 5 gives "05" and 12 gives "12". */
    @JvmStatic
    fun leftPad(value: Int, pad: String): String = value.toString().padStart(2, pad.first())
}

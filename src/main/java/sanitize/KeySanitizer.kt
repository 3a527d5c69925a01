package sanitize

/** Trims a key or value and cuts it to a maximum length. */
object KeySanitizer {
    @JvmStatic
    fun sanitize(maxLength: Int, value: String?): String? {
        if (value == null) return null
        val trimmed = value.trim()
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}

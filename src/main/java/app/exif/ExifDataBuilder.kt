package app.exif

/** Collects Exif attributes (tag name to text) for a captured picture. */
class ExifDataBuilder {
    @JvmField
    val attributes: MutableMap<String, String?> = LinkedHashMap()

    fun setOrientation(degrees: Int) {
        val code = when (((degrees % 360) + 360) % 360) {
            90 -> 6
            180 -> 3
            270 -> 8
            else -> 1
        }
        setAttribute("Orientation", code.toString(), attributes)
    }

    fun setAttribute(tag: String, value: String?, into: MutableMap<String, String?>) {
        into[tag] = value
    }
}

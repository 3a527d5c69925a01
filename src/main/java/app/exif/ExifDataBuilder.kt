package app.exif

/** Collects Exif attributes (tag name to text) for a captured picture. */
class ExifDataBuilder {
    @JvmField
    val attributes: MutableMap<String, String?> = LinkedHashMap()

    fun setOrientation(degrees: Int) {
        setAttribute("Orientation", degrees.toString(), attributes)
    }

    fun setAttribute(tag: String, value: String?, into: MutableMap<String, String?>) {
        into[tag] = value
    }
}

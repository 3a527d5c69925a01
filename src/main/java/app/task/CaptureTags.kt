package app.task

/** The tags a capture request carried, by key; a frame without a request gets EMPTY. */
class CaptureTags(@JvmField val tags: Map<String?, Any?>) {
    fun getTag(key: String?): Any? = tags[key]

    companion object {
        @JvmField
        val EMPTY = CaptureTags(emptyMap())
    }
}

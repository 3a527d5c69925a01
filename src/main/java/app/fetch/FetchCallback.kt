package app.fetch

/** Takes the content fetched for an animation slot: a text or a bitmap, null for none. */
fun interface FetchCallback {
    fun invoke(value: Any?)
}

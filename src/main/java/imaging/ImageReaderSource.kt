package imaging

/** A source of camera frames (its compiled name): [acquireLatestImage] takes the newest, or null. */
interface ImageReaderSource {
    fun acquireLatestImage(): Any?
}

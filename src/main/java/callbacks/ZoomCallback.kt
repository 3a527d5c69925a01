package callbacks

/** Told how a camera request (zoom or torch) ended: [done] once it took effect, [fail] when it could not. */
interface ZoomCallback {
    fun done()

    fun fail(error: Throwable)
}

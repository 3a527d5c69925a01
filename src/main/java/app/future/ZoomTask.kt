package app.future

/** A pending camera request (zoom or focus) that can be called off. */
fun interface ZoomTask {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean
}

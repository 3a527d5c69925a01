package app.callback

/** A callback for results of type [T] that can be closed, after which it gets nothing. */
interface CloseableCallback<T> {
    fun close()
}

package concurrent

/** Is given the completer of a future; returns a description of the future for its toString. */
interface ResultListener {
    fun setResult(result: ZoomCallback): Any
}

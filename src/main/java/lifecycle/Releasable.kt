package lifecycle

/** Holds something that must be given back when it is no longer used. */
fun interface Releasable {
    fun release()
}

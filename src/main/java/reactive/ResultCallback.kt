package reactive

/** Work run inside a guarded section (for example one database transaction); returns its result. */
fun interface ResultCallback {
    fun execute(): Any?
}

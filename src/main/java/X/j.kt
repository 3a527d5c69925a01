package X

/** Starts the work that completes [i_2] later; returns a label naming that work. */
@Suppress("ClassName")
fun interface j {
    fun b(completer: i_2): Any
}

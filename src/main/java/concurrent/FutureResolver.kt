package concurrent

/** Hands a completer to the work that finishes its future; returns a label naming that work. */
interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any
}

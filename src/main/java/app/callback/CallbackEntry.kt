package app.callback

/** One registered callback; dispatch hands it what it waits for. */
fun interface CallbackEntry {
    fun dispatch()
}

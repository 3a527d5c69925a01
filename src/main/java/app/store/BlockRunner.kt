package app.store

/** Runs a block of work, such as collecting the tasks to run next. */
fun interface BlockRunner {
    fun execute(block: Runnable)
}

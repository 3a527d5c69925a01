package tasks

/** Work run again and again by a periodic task. */
fun interface PeriodicRunnable {
    fun run()
}

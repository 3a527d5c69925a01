package util

/** Work handed to a thread to be done later (TaskRunnable 10 and 11 run it). */
fun interface DeferredTask {
    fun execute()
}

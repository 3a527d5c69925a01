package b4

/**
 * Stand-in for Play services' task under its compiled name: its source ([h_2]) completes it once,
 * with a result ([k]) or a failure ([j]); [d] tells that it was canceled.
 */
@Suppress("ClassName")
class l_2 {
    var complete = false
        private set
    var result: Any? = null
        private set
    var exception: Exception? = null
        private set

    /** Whether the task was canceled. */
    @JvmField
    var d = false

    /** Completes the task with [value]; a second completion throws. */
    fun k(value: Any?) {
        check(!complete) { "Task is already complete" }
        result = value
        complete = true
    }

    /** Fails the task with [e]; a second completion throws. */
    fun j(e: Exception) {
        check(!complete) { "Task is already complete" }
        exception = e
        complete = true
    }

    /** Whether the task completed with a result, not canceled and not failed. */
    fun h(): Boolean = complete && !d && exception == null

    /** The failure the task completed with, or null. */
    fun d(): Exception? = exception
}

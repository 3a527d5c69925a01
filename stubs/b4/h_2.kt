package b4

/**
 * Stand-in for Play services' task completion source under its compiled name: [a] is the task
 * that a client call completes with a result ([Task.k]) or a failure ([Task.j]), once.
 */
@Suppress("ClassName")
class h_2 {
    @JvmField
    val a = Task()

    class Task {
        var complete = false
            private set
        var result: Any? = null
            private set
        var exception: Exception? = null
            private set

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
    }
}

package task

/** Receives the result a remote service sends back for a task. */
interface TaskResultHandler {
    fun onResult(result: Any?)
}

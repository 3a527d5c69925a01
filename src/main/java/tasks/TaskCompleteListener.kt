package tasks

/** Told once when a task ends, whatever its outcome. */
fun interface TaskCompleteListener {
    fun onComplete(task: TaskResult)
}

package app.tasks

/** Work that runs once [PendingTask] has finished, and gives the next result. */
fun interface TaskContinuation<T, R> {
    fun then(task: PendingTask<T>): R?
}

package tasks

/** Told that the task it waits on failed. */
interface TaskFailureListener {
    fun onFailure(e: Exception)
}

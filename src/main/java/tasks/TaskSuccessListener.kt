package tasks

/** Told the result of the task it waits on. */
interface TaskSuccessListener<T> {
    fun onSuccess(result: T)
}

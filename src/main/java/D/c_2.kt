package D

/** Told how a future ended: [onSuccess] with its value, or [n] with the failure. */
interface c_2<V> {
    fun onSuccess(result: V)

    fun n(t: Throwable)
}

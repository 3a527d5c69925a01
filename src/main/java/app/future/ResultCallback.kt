package app.future

/** Told how a future ended: its value, or the error it failed with. */
interface ResultCallback {
    fun onSuccess(value: Any?)
    fun onFailure(e: Throwable?)
}

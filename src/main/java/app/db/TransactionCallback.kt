package app.db

/** Told when a database transaction ends: its result, or the error it failed with (the other is null). */
fun interface TransactionCallback {
    fun onFinished(result: Any?, error: Throwable?)
}

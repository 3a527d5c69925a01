package app.util.pair

/** Reads kotlin.Result values from Java code. */
object ResultChecks {
    /** The exception of a failed Result; null for a success or any other value. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}

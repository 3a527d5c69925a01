package result

/** Result values for resuming a continuation. */
object ResultFactory {
    /** A failed kotlin.Result carrying [exception]. */
    @JvmStatic
    fun failure(exception: Throwable): Any = Result.failure<Any?>(exception)
}

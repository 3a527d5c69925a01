package app.result

/** Builds kotlin.Result values from Java code. */
object ResultHelper {
    /** A failed Result holding [exception], boxed. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.failure<Any?>(exception)
}

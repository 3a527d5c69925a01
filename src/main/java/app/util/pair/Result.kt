@file:JvmName("ResultKt")

package app.util.pair

/**
 * The exception a result value carries: a Failure's exception, a failed kotlin.Result's
 * exception, or null for any other value.
 */
fun exceptionOrNull(result: Any?): Throwable? = when (result) {
    is Failure -> result.exception
    is Result<*> -> result.exceptionOrNull()
    else -> null
}

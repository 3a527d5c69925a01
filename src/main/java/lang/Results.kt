package lang

/** Reads the outcome values that the room's tasks hand back (boxed kotlin.Result values). */
object Results {

    /** The exception a failed outcome carries, or null when the value is not a failure. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}

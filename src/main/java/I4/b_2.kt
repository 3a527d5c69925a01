package I4

/** State checks, under their compiled name. */
object b_2 {
    /** Throws IllegalStateException with [message] when [condition] is false. */
    @JvmStatic
    fun h(message: String, condition: Boolean) {
        check(condition) { message }
    }
}

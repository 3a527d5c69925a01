package checks

/** Preconditions of the app's code. */
object Checks {
    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException()

    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun state(condition: Boolean, message: String?) {
        if (!condition) throw IllegalStateException(message)
    }

    /** Throws IllegalStateException unless [condition] holds. */
    @JvmStatic
    fun state(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun state(message: String?, condition: Boolean) = state(condition, message)

    /** Returns [value], or throws IllegalArgumentException when it is null or empty. */
    @JvmStatic
    fun notEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun argument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}

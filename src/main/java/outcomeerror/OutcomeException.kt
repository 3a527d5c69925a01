package outcomeerror

/** The error an operation hands to its OutcomeCallback. */
open class OutcomeException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

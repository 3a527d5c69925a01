package g5

/** A value that could not be encoded (under its compiled name). */
class b_2(message: String?, cause: Throwable? = null) : Exception(message, cause)

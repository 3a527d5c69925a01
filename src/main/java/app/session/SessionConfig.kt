package app.session

/** Limits of one reporting session. */
data class SessionConfig(val maxCustomExceptionEvents: Int)

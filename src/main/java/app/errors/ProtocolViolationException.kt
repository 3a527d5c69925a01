package app.errors

/** A stream sent its events out of order or after it had ended. */
class ProtocolViolationException(message: String?) : IllegalStateException(message)

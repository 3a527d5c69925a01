package net

/** A failed socket (re)connection attempt. */
class SocketError(message: String?, cause: Throwable? = null) : Exception(message, cause)

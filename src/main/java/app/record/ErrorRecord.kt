package app.record

/** A recorded error of the SDK code: its message and when it happened (seconds). */
class ErrorRecord(@JvmField val message: String?, @JvmField val timestamp: Long? = System.currentTimeMillis() / 1000)

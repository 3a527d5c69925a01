package app.util.pair

/** A failed result value: it holds the [exception] that ended the work (read by exceptionOrNull). */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable

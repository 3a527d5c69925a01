package A

/** A camera session could not be opened because its surface [a] was closed. */
@Suppress("ClassName")
class V_2(message: String, @JvmField val a: W_2) : Exception(message)

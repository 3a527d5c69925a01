package billing

/** A purchase flow's outcome: the billing response code and its message. */
class PayResult(@JvmField val code: Int, @JvmField val message: String?)

package app.billing

/** The outcome of a purchase step: the billing response [code] and its [message]. */
class PurchaseResult(@JvmField val code: Int, @JvmField val message: String)

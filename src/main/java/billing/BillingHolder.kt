package billing

/** Holds the billing connection a callback acts on. */
open class BillingHolder(@JvmField val target: Any?)

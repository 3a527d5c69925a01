package billing

/** Results a billing client's setup ends with (Play Billing's response codes). */
object BillingResults {
    class Result(@JvmField val code: Int, @JvmField val message: String)

    /** No billing service is bound (SERVICE_DISCONNECTED). */
    @JvmField
    val NO_SERVICE = Result(-1, "Service not connected.")

    @JvmField
    val SETUP_OK = Result(0, "")

    /** The service does not support in-app billing (BILLING_UNAVAILABLE). */
    @JvmField
    val SETUP_FAILED = Result(3, "Billing service unavailable on device.")
}

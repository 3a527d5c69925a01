package app.measurement

/**
 * Checks before a request goes to the platform's measurement API. The request calls are not
 * available on this platform, so nothing is prepared.
 */
object MeasurementApi {
    @JvmStatic
    fun prepareRequest() {}

    @JvmStatic
    fun prepareSourceRequest() {}

    @JvmStatic
    fun prepareTriggerRequest() {}
}

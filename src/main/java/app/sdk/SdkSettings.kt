package app.sdk

/** Whether crash reports of the SDK code are kept (on unless switched off). */
object SdkSettings {
    @JvmStatic
    @Volatile
    var reportingEnabled: Boolean = true

    @JvmStatic
    fun isReportingEnabled(): Boolean = reportingEnabled
}

/*
 * Holds the endpoint credentials and an in-memory list of transformed events as process-wide
 * state. It also fixes the HTTP codes treated as success (200, 202) or retryable (503, 504, 429).
 * configure must run first: each call replaces the credentials and starts an empty list.
 */
package app.jalrinia

import com.facebook.internal.Logger

import sd.TypeHelper

import com.facebook.LoggingBehavior

object JalriNiaManager {

    var retryAttempts = 0
    val successCodes = TypeHelper.toHashSet(arrayOf(200, 202))
    val retryableCodes = TypeHelper.toHashSet(arrayOf(503, 504, 429))
    /**
     * lateinit: getTransformedEvents before configure throws UninitializedPropertyAccessException.
     */
    private lateinit var transformedEvents: MutableList<Any?>
    var credentials: JalriNiaCredentials? = null



    fun configure(datasetId: String, url: String, accessKey: String) {
        // The access key itself is not written to the log.
        Logger.log(
            LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetId, url, "****")


        credentials = JalriNiaCredentials(datasetId, url, accessKey)
        transformedEvents = ArrayList()
    }

    fun getTransformedEvents(): MutableList<Any?> {
        return transformedEvents
    }
}

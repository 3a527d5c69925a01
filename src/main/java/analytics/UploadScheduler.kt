package analytics

/**
 * Schedules the uploads of logged events and hears how each one ended: whether it was sent, the
 * status code, the error (null on success) and the response body.
 */
interface UploadScheduler {
    fun handleUploadResult(sent: Boolean, statusCode: Int, e: Throwable?, bytes: ByteArray?)
}

package app.transfer

/** Told of a transfer's progress by TransferMonitor: bytes done, total bytes and the rate in bytes per second. */
interface OnTransferProgressListener {
    fun onProgress(bytesTransferred: Long, totalBytes: Long, bytesPerSecond: Long)
}

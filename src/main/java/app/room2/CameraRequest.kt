package app.room2

import callbacks.ZoomCallback

/** A state change of [element] waiting for session update [requestId]; [callback] hears its end. */
class CameraRequest(
    @JvmField val element: ContinuationElement,
    @JvmField val requestId: Long,
    @JvmField val callback: ZoomCallback
)

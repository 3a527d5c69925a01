package image

import imaging.ImageReaderSource

/** Reads the frames its source offers, one at a time; [pendingCount] counts those not yet read. */
class QueuedImageReader {
    @JvmField
    val lock = Any()

    @JvmField
    var pendingCount = 0

    @JvmField
    val frames = ArrayList<Any>()

    /** Takes the newest frame of [source], if any, and counts it as read. */
    fun readImage(source: ImageReaderSource) {
        val frame = source.acquireLatestImage()
        synchronized(lock) {
            pendingCount--
            if (frame != null) frames.add(frame)
        }
    }
}

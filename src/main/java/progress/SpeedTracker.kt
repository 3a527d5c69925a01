package progress

import java.util.concurrent.LinkedBlockingQueue

/**
 * A transfer's rate samples in bytes per second, the newest [capacity] of them (app.transfer.
 * TransferMonitor drops the oldest when full), with the byte count and time of the last sample and
 * their average, kept until a new sample comes.
 */
class SpeedTracker(capacity: Int) {
    @JvmField
    val samples = LinkedBlockingQueue<Long>(capacity)

    @JvmField
    var lastTime = 0L

    @JvmField
    var lastBytes = 0L

    @JvmField
    var cachedAverage: Long? = null
}

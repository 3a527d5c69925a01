package app.anim

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The queue of gift animations waiting to play: [pendingCount] counts those not yet finished;
 * when one finishes (BusinessCallback kind 8) it is taken off the count and [playNext] starts the
 * next queued one.
 */
object GiftAnimHelper {
    @JvmField
    val pendingCount = AtomicInteger(0)

    private val queue = ConcurrentLinkedQueue<Runnable>()

    /** Starts the next queued animation, if any. */
    @JvmStatic
    fun playNext() {
        queue.poll()?.run()
    }
}

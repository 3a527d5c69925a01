package app.gift3

import android.os.Handler
import android.os.Looper
import app.binding.apply.RoomGiftOverlay
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * The tick of a lucky gift counter (kind 0): a [RoomGiftOverlay] of kind 14 counts the gifts still
 * to show in its flag and those shown in its queue. Each tick moves one from the first to the
 * second; once none are left the overlay's timers are cancelled on the main thread.
 */
class TimedTaskRunner(@JvmField val kind: Int, @JvmField val overlay: RoomGiftOverlay) : TimerTask() {
    override fun run() {
        val pending = overlay.flag as AtomicInteger
        if (pending.get() > 0) {
            pending.decrementAndGet()
            (overlay.queue as AtomicInteger).incrementAndGet()
        } else {
            Handler(Looper.getMainLooper()).post { overlay.cancelTimers() }
        }
    }
}

/*
 * Handles the result of an anniversary lookup. When the status code is 200 and an entity came
 * back, it works out how many seconds of the countdown remain by server time and posts that value
 * as an EventShowCelebrate. The post is delayed by delayMillis when that is positive, otherwise
 * sent at once, and Unit is returned in every case.
 */
package app.main

import app.network.HttpManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.main.entity.AnniversaryEntity
import com.nw.nawa.voice.global.EventShowCelebrate

class AnniversaryCelebrateCallback(
    val delayMillis: Long,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any =
        with(a as Int) {
            val entity: AnniversaryEntity? = b as AnniversaryEntity?
            val s: String = c as String
            if (entity != null &&
                this == 200
            ) {
                val countDown = entity.countDown
                val serverTime = HttpManager.getServerTime()
                val startTime = entity.timeStamp
                // Elapsed time is divided by 1000 before subtracting; e.g. countDown 60, timeStamp
                // 10000, server time 25000 gives 60 - 15 = 45, while 0 or less posts nothing.
                val remaining = countDown - ((serverTime - startTime) / 1000)
                if (remaining > 0L) {
                    if (delayMillis > 0L) {
                        val celebrate = EventShowCelebrate(remaining)
                        LiveEventBus.get(EventShowCelebrate::class.java).postDelay(celebrate, delayMillis)
                    } else {
                        val celebrate = EventShowCelebrate(remaining)
                        LiveEventBus.get(EventShowCelebrate::class.java).post(celebrate)
                    }
                }
            }
            Unit
        }
}

/*
 * Handles the queryBoxReward reply. On code 200 it posts EventShowFighterPrize with the prize list
 * and, if releaseFighter is set, EventReleaseFighter; any other code shows msg as a toast.
 */
package app.pag

import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeEntity
import com.nw.nawa.voice.business.room.fighter.event.EventReleaseFighter
import com.nw.nawa.voice.business.room.fighter.event.EventShowFighterPrize

class PrizeResponseHandler(
    val releaseFighter: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val code = p1 as Int
        val data = p2 as MutableList<FighterPrizeEntity>?
        val msg = p3 as String

        if (code == 200) {
            // A null body is posted as an empty list, so the prize event still fires.
            val event = EventShowFighterPrize(data ?: ArrayList())
            LiveEventBus.get(EventShowFighterPrize::class.java).post(event)

            if (releaseFighter) {
                val event = EventReleaseFighter()
                LiveEventBus.get(EventReleaseFighter::class.java).post(event)
            }
        } else {
            ToastUtils.show(msg)
        }
    }
}

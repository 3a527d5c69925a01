package actions

import callback.Callback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventOnMyUserInfoChange

/**
 * R8's merged deferred step: [kind] picks what runs when it is invoked, with [target]. Other areas
 * add their kinds to the switch.
 * - 19: a Ludo game ([target], a LudoGameEntity) in another room was confirmed: its room is entered
 *   (EventEnterRoom).
 * - 21: a mall item ([target], a ShopEntity) was put on or taken off: the pages that show the
 *   user's items and decorations redraw (EventOnMyUserInfoChange).
 */
class DeferredAction(@JvmField val kind: Int, @JvmField val target: Any?) : Callback {
    override fun invoke(): Any? {
        when (kind) {
            19 -> {
                target as LudoGameEntity
                LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(target.roomUid))
            }
            21 -> {
                target as ShopEntity
                LiveEventBus.get(EventOnMyUserInfoChange::class.java).post(EventOnMyUserInfoChange())
            }
            else -> throw IllegalStateException("DeferredAction kind $kind is not written")
        }
        return Unit
    }
}

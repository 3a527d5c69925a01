package app.select

import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText

/** Picks the value that queued items are ordered by; [kind] says which value of which item type. */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        // A received gift: the gold it is worth (price times count).
        9 -> (item as ReceiveGiftEntity).let { (it.gift?.goldPrice ?: 0).toLong() * it.giftNum }
        // A lucky gift win (MainActivity's lucky gift banner queue): the gold it paid out.
        14 -> (item as LuckGiftEntity).outputGold
        // A room barrage message (the room's text banner queue): its sender's member level.
        10 -> (item as ReceiveInputText).userInfo?.memberLevel ?: 0
        else -> item as? Comparable<*>
    }
}

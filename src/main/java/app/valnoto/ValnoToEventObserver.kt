/*
 * Reacts to red packet events for a ValnoToPanel, picked by kind: 0 only refreshes, 1 adds a
 * packet for the own room unless its redPacketId is already listed, and any other kind removes it
 * by redPacketId; every path refreshes the panel except a packet for another room.
 */
package app.valnoto

import androidx.lifecycle.Observer
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoTo
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToChange
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToExp

class ValnoToEventObserver(val target: ValnoToPanel, val kind: Int): Observer<Any?> {
   override fun onChanged(eventData: Any?) {
      when (kind) {
         0 -> {
            eventData as EventValnoToChange
            target.refreshPanel()
         }
         1 -> {
            eventData as EventValnoTo
            if (RoomStateManager.isSelfUid(eventData.bagInfo.roomUid) ) {
               // A match runs the empty let, whose Unit result stops the elvis, so only a missing
               // redPacketId reaches the add.
               ValnoToApi.valnoToList?.firstOrNull { it.redPacketId == eventData?.bagInfo?.redPacketId }?.let {
                  // 活动已存在不处理，避免重复添加
               } ?: run {
                  ValnoToApi.valnoToList?.add(eventData.bagInfo)
               }
               target.refreshPanel()
            }
         }
         else -> {
            val expireBag = eventData as EventValnoToExp
            ValnoToApi.valnoToList?.removeIf {
               it.redPacketId == expireBag.bagInfo.redPacketId
            }
            target.refreshPanel()
         }
      }
   }
}

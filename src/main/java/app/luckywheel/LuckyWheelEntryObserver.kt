/*
 * Keeps a room's lucky wheel entry in step with wheel events. Each instance handles the one event
 * class chosen by type and casts the event to it, so a mismatched event throws ClassCastException.
 * Expire, close and over hide the entry, create shows it, join only updates the count, and the
 * room status event decides visibility from the reported game.
 */
package app.luckywheel

import android.view.View
import androidx.lifecycle.Observer
import com.nw.nawa.voice.business.room.event.EventRoomUpdateWheelStatus
import com.nw.nawa.voice.global.EventLuckyWheelClose
import com.nw.nawa.voice.global.EventLuckyWheelCreate
import com.nw.nawa.voice.global.EventLuckyWheelExpire
import com.nw.nawa.voice.global.EventLuckyWheelJoin
import com.nw.nawa.voice.global.EventLuckyWheelOver

/**
 * type selects the event: 0 is expire, 1 close, 2 over, 3 create, 4 join, and any other value is
 * the room wheel status update.
 */
class LuckyWheelEntryObserver(@JvmField val holder: LuckyWheelEntryHolder, @JvmField val type: Int) :
    Observer<Any> {
    override fun onChanged(it: Any) {
        when (type) {
            0 -> {
                it as EventLuckyWheelExpire
                holder.rootView?.visibility = View.GONE
                // ruleShown tracks the entry's visibility in every branch that changes it.
                AppConfig.ruleShown = false
            }

            1 -> {
                it as EventLuckyWheelClose
                holder.rootView?.visibility = View.GONE
                AppConfig.ruleShown = false
            }

            2 -> {
                it as EventLuckyWheelOver
                holder.rootView?.visibility = View.GONE
                AppConfig.ruleShown = false
            }

            3 -> {
                val event = it as EventLuckyWheelCreate
                // The text reads joined/capacity, for example "2/8".
                holder.titleView?.text =
                    "${event.data.joinNum}/${event.data.gameNum}"
                holder.rootView?.visibility = View.VISIBLE
                AppConfig.ruleShown = true
            }

            4 -> {
                val event = it as EventLuckyWheelJoin
                holder.titleView?.text =
                    "${event.data.joinNum}/${event.data.gameNum}"
            }

            else -> {
                val event = it as EventRoomUpdateWheelStatus
                holder.titleView?.text =
                    "${event.data.joinNum}/${event.data.gameNum}"
                // The entry shows only for a positive capacity with status 0 or 1; gameNum 0 or
                // status 2, for example, hides it.
                val canShow =
                    event.data.gameNum > 0 && (event.data.gameStatus == 1 || event.data.gameStatus == 0)
                holder.rootView?.visibility = if (canShow) View.VISIBLE else View.GONE
                AppConfig.ruleShown = canShow
            }
        }
    }
}

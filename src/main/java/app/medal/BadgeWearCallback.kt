/*
 * Handles the reply to a badge wear or unwear request. On code 200 it flips the badge's isPurse
 * flag, redraws that adapter row and posts EventClickWearChange with wearing. On any other code it
 * shows the message as a toast if the message is not empty.
 */
package app.medal

import app.util.ToastUtils

import app.medal.ui.MedalBadgeAdapter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.medal.EventClickWearChange
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity

class BadgeWearCallback(
    @JvmField val badge: BadgeMedalEntity,
    @JvmField val adapter: MedalBadgeAdapter,
    @JvmField val position: Int,
    @JvmField val wearing: Boolean
) : Cd.q_2 {
    override fun a(code: Any?, data: Any?, msg: Any?): Any {
        val message = msg as String
        if ((code as Int) == 200) {
            // Only 2 becomes 1; any other value, for example 0 or 1, becomes 2.
            badge.isPurse = if (badge.isPurse == 2) 1 else 2
            adapter.notifyItemChanged(position)

            val eventClickWearChange = EventClickWearChange(wearing)
            LiveEventBus.get(EventClickWearChange::class.java).post(eventClickWearChange)
        } else if (message.isNotEmpty()) {
            ToastUtils.show(message)
        }
        return Unit
    }
}

/*
 * Handles a tap on a lucky-wheel member in one of two ways, chosen by type: type 0 posts an
 * EventClickEnterRoom carrying the member's roomUid on LiveEventBus, and every other type opens a
 * UserCardDialog for the member's uid over the current top activity.
 */
package app.luckywheel.ui

import android.view.View
import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.global.EventClickEnterRoom
import app.util.ResourceUtils

class MemberClickListener(
    private val member: LuckyWheelMemberEntity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val event =
                    EventClickEnterRoom(member.roomUid)
                LiveEventBus.get(EventClickEnterRoom::class.java)
                    .post(event)


            }

            else -> {

                var uid = member.uid
                val act = ResourceUtils.getTopActivity()!!
                val userCardDialog =
                    UserCardDialog(act).apply {
                        // Only the user id is set from the member; nickname and avatar start as
                        // empty strings.
                        nickname = ""
                        avatarUrl = ""
                        userId = uid

                    }
                PopupHelper.showPopupDefault(act, userCardDialog, 12)
            }
        }
    }
}

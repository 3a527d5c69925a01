/*
 * Acts as a one-argument function whose behaviour is fixed by mode. Mode 0, and any mode other
 * than 1 and 2, returns whether a GiftEntity's giftId or a UserInfoEntity's uid equals seatNum.
 * Modes 1 and 2 run an action on an OptionEntity and return Unit. Each branch casts the argument
 * to its expected type, so a wrong type or a null argument throws.
 */
package app.task2

import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.seat.event.EventRoomCheckSelectOption

class OptionSelectAction(val seatNum: Int, val mode: Int) : (Any?) -> Any {

    override fun invoke(any: Any?): Any {


        when (mode) {

            0 -> {
                val giftEntity = any as GiftEntity

                return giftEntity.giftId == seatNum
            }

            1 -> {

                val bottomMenuItem = any as OptionEntity

                // A uid with no matching member gives seat index -1 and a null name in the posted
                // event.
                val seatIndex =
                    RoomStateManager.findMemberByUid(seatNum)?.position ?: -1


                val seatName = RoomStateManager.findMemberByUid(seatNum)?.name


                LiveEventBus.get(
                    EventRoomCheckSelectOption::class.java
                ).post(

                    EventRoomCheckSelectOption(


                        bottomMenuItem,
                        seatIndex,
                        seatNum,
                        seatName

                    )
                )

            }


            2 -> {

                val bottomMenuItem2 = any as OptionEntity

                // Reports the user with uid seatNum, passing the option's optionId, then shows a
                // success toast.
                VoiceRoomManager.reportUser(bottomMenuItem2.optionId, 3, seatNum)

                ToastUtils.show(R.string.profile_report_success)
            }

            else -> {
                val userInfo = any as UserInfoEntity

                return userInfo.uid == seatNum
            }
        }
        return Unit
    }
}

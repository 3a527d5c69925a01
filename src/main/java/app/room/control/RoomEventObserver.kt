/*
 * A LiveData Observer whose constructor type fixes which event class it expects. It casts each
 * incoming value, then forwards it to the dialogs held on the RoomGiftOverlay controller, to the
 * fragment, or to the lucky-wheel display. Any type outside 0 to 5 falls to the else branch and
 * expects EventLuckyWheelShowWinner. A value of another class throws ClassCastException.
 */
package app.room.control

import androidx.lifecycle.Observer
import app.luckywheel.AppConfig
import app.room.callback.RoomEventHandler
import dialog.mic.MicControlDialog
import app.room.setting.RoomSettingDialog
import app.room.event.VoiceRoomFragment
import app.binding.apply.RoomGiftOverlay
import app.session.UserSession
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.event.EventRoomSeatNumChange
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomSeatLayoutManager
import com.nw.nawa.voice.global.EventLuckyWheelOver
import com.nw.nawa.voice.global.EventLuckyWheelShowWinner
import com.nw.nawa.voice.global.EventShowTopUpDialog

/**
 * 事件观察者处理器，按 [type] 处理对应的房间事件
 */
class RoomEventObserver(
    private val controller: RoomGiftOverlay,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(any: Any) {
        when (type) {
            0 -> {
                any as EventShowTopUpDialog
                (controller.fragment as VoiceRoomFragment).hideFighterPanel()
            }

            1 -> {
                // micControlDialog is only stored by RoomActionHandler menu code 30. While it is
                // null, the ?. call drops the update.
                val event = any as EventRoomUpdateRoomSeatLayoutManager
                (controller.micControlDialog as MicControlDialog?)?.updateRoomSeatLayoutManager(event.newMicNum, event.themeId)
            }

            2 -> {
                val event = any as EventRoomUpOrDownMic
                (controller.micControlDialog as MicControlDialog?)?.updateSeatItem(event.seatItemEntity)
            }

            3 -> {
                any as EventRoomSeatNumChange
                (controller.micControlDialog as MicControlDialog?)?.refreshSeatList()
            }

            4 -> {
                val event = any as EventRoomUpdateRoleType
                // Acts only when the role change targets the current user and the settings dialog
                // is showing. Tabs are rebuilt before the pager.
                if (UserSession.isSelf(event.targetUid)) {
                    (controller.roomSettingDialog as RoomSettingDialog?)?.let {
                        if (it.isShowing()) {
                            it.initTabs()
                            it.initViewPager()
                        }
                    }
                }
            }

            5 -> {
                any as EventLuckyWheelOver
                // Runs only when a lucky-wheel entity is present. The result is shown first, then
                // the same entity is posted to public chat as a uiType 16 item credited to its
                // createUid.
                AppConfig.luckyWheelEntity?.let {
                    controller.showLuckyWheelResult(it)
                    val current = AppConfig.luckyWheelEntity!!
                    val chatItem = RoomChatItemUIEntity(
                        uiType = 16,
                        sendUid = current.createUid,
                        luckyWheelEntity = current
                    )
                    RoomEventHandler.postPublicChat(chatItem)
                }
            }

            else -> {
                val event = any as EventLuckyWheelShowWinner
                controller.showLuckyWheelResult(event.data)
            }
        }
    }
}

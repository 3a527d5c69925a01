package app.room.panel

import app.room.event.VoiceRoomFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

/**
 * The room page's panel of room actions: it keeps the mic-control and settings popups it opened
 * (so room events can update them), refreshes the mic list, locks the room and shows lucky wheel
 * results.
 */
class RoomPanelController(@JvmField val fragment: VoiceRoomFragment) {
    /** The mic-control popup while it is open. */
    @JvmField var micControlDialog: Any? = null
    /** The room settings popup while it is open. */
    @JvmField var roomSettingDialog: Any? = null

    /** Asks the open mic-control popup to load its seats again. */
    fun refreshMicList() {
        LiveEventBus.get<Any>(REFRESH_MIC_LIST_EVENT).post(true)
    }

    /** Locks the room with [password], or unlocks it when the password is empty. */
    fun lockOrUnlockRoom(password: String) {
        LiveEventBus.get<String>(ROOM_LOCK_EVENT).post(password)
    }

    /** Shows the result of a lucky wheel round over the room. */
    fun showLuckyWheelResult(entity: LuckyWheelEntity) {
        fragment.vipEffect?.showLuckyWheelResult(entity)
    }

    companion object {
        /** The key of the event that asks the mic list to load again. */
        const val REFRESH_MIC_LIST_EVENT = "room_refresh_mic_list"
        /** The key of the event that carries the password to lock the room with (empty: unlock). */
        const val ROOM_LOCK_EVENT = "room_lock_password"
    }
}

package app.room.invite

import app.collection.MapUtils
import app.room.callback.RoomStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenNewWeb

/** The room settings' event entry: opens the room's event page on the web. */
object RoomInviteHelper {

    /**
     * [eventId] is the room's current event (from /room/event/findRoomEventId): its detail page
     * opens; with none (null or 0) the room's event page opens, where one is made.
     */
    @JvmStatic
    fun showInvite(eventId: Int?) {
        val event = if (eventId != null && eventId > 0) {
            EventOpenNewWeb("#/roomEvent/detail", MapUtils.paramsOf("activityId" to eventId))
        } else {
            EventOpenNewWeb("#/roomEvent", MapUtils.paramsOf("roomUid" to RoomStateManager.getRoomOwnerUid()))
        }
        LiveEventBus.get(EventOpenNewWeb::class.java).post(event)
    }
}

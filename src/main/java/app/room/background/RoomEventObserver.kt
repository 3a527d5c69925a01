/*
 * Reacts to three room events for a background controller, selected by mode: 0 for fast-mode
 * changes, 1 for ludo UI start, any other value for ludo UI close. A fast-mode change reloads the
 * animated background only while micEnabled is false. Ludo start and close both reapply the
 * current room info.
 */
package app.room.background

import androidx.lifecycle.Observer
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.event.EventRoomFastModeChange
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart

class RoomEventObserver<T>(
    val handler: RoomBackgroundController,
    val mode: Int
) : Observer<T> {

    override fun onChanged(t: T) {
        when (mode) {
            0 -> {
                t as EventRoomFastModeChange
                if (!RoomStateManager.micEnabled) {
                    val bgAnimationUrl = RoomStateManager.roomInfo?.bgAnimationUrl
                    handler.loadBackground(bgAnimationUrl)
                }
            }
            1 -> {
                t as EventLudoUIStart
                handler.applyRoomInfo(RoomStateManager.roomInfo)
            }
            else -> {
                t as EventLudoUIClose
                handler.applyRoomInfo(RoomStateManager.roomInfo)
            }
        }
    }
}

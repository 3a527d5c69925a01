package api.callback

import android.view.View
import androidx.fragment.app.Fragment
import app.medal.EventObserver
import app.tracking.ViewUtils
import com.nw.nawa.voice.business.room.event.EventRoomUpdateGameList

/**
 * The game entry of one room content tab (its image): the tab delegates bind it here, and
 * VoiceRoomFragment.onDestroy clears it. It is the room's GameListCallback: each game list the room
 * loads (EventRoomUpdateGameList) shows the entry when there are games and makes a tap open the
 * room's game menu (EventObserver kind 26).
 */
class ImageCallback(@JvmField val owner: Fragment) : GameListCallback(null) {
    var avatarView: View?
        get() = entryView
        set(value) {
            entryView = value
        }

    init {
        ViewUtils.observeEvent(owner, EventRoomUpdateGameList::class.java, EventObserver<EventRoomUpdateGameList>(26, this))
    }
}

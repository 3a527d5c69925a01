package app.gather

import android.view.View
import app.room.callback.RoomStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.GatherMemberEntity

/**
 * A click on the main page's gather banner (kind 1): the room that gathers the user is entered
 * (asking first when the user is in another room), its join marked as one from a gathering, and
 * the banner is hidden.
 */
class GatherClickAction(private val kind: Int, private val msg: GatherMemberEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        v.visibility = View.GONE
        RoomStateManager.enterFromGather = true
        LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom(msg.roomUid))
    }
}

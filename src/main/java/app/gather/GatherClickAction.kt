package app.gather

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.GatherMemberEntity

/**
 * A click on the main page's gather banner (kind 1): the room that gathers the user is entered
 * (asking first when the user is in another room) and the banner is hidden.
 */
class GatherClickAction(private val kind: Int, private val msg: GatherMemberEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        v.visibility = View.GONE
        LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom(msg.roomUid))
    }
}

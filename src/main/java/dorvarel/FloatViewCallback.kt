package dorvarel

import android.view.View
import app.room.callback.RoomStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventEnterRoom

/**
 * The floating ball's views: once its window has inflated them ([initView]), a tap on the ball
 * enters the room kept in the background again (the main page's EventEnterRoom, whose join of the
 * room one is in reopens the room page). Run when the window is taken down (FloatSession.destroy
 * runs the window's callbacks): the ball's views kept by DorvaRelManager are let go with it.
 */
class FloatViewCallback : Runnable {
    fun initView(view: View) {
        view.setOnClickListener {
            LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(RoomStateManager.getRoomOwnerUid()))
        }
    }

    override fun run() {
        DorvaRelManager.waveView = null
        DorvaRelManager.svgaView = null
    }
}

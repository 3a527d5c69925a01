/*
 * Runs periodic upkeep each time its Timer fires. It keeps the shared connection alive, reports
 * presence in a room at a fixed cadence, and posts a room-leave event after a long disconnection.
 * It also reloads user, gift, config and NIM login state when any of them is missing. Its counters
 * live on AppHelper, so they persist across task instances.
 */
package app.event.dispatch

import app.room.callback.RoomStateManager
import app.room.socket.NamedTask
import app.utils.CommonUtils
import app.json.AppDispatchers
import app.collection.MapUtils
import app.util.pair.Tuple2
import app.util.ResourceUtils
import app.session.UserSession
import app.report.ErrorReporter
import app.config.ConfigHolder
import app.animation.GiftManager
import im.nim.NimManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import java.util.TimerTask

class HeartbeatTask : TimerTask() {
    override fun run() {
        val manager = CommonUtils.getSharedInstance()
        manager.ensureConnected()

        if (RoomStateManager.hasRoomInfo() && RoomStateManager.getRoomOwnerUid() != 0) {
            // Counts 20 runs before reporting, so "userInRoomReport" goes out on every 21st run
            // while in a room whose owner uid is non-zero.
            if (AppHelper.heartbeatTicks < 20) {
                AppHelper.heartbeatTicks++
            } else {
                AppHelper.heartbeatTicks = 0
                val task = CommonUtils.getSharedInstance()
                val params = MapUtils.paramsOf(Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()))
                val namedTask = NamedTask(task, params, "userInRoomReport", 0)
                AppDispatchers.execute(namedTask)
            }
        }

        if (RoomStateManager.roomInfo != null) {
            if (CommonUtils.getSharedInstance().isConnected) {
                AppHelper.leaveCheckTicks = 0
            } else if (AppHelper.leaveCheckTicks < 40) {
                AppHelper.leaveCheckTicks++
            } else {
                AppHelper.leaveCheckTicks = 0
                val event = EventLeaveRoom(
                    3,
                    ResourceUtils.getString(R.string.equal_param_1, null)
                )
                LiveEventBus.get(EventLeaveRoom::class.java).post(event)
            }
        }

        // The session is valid but no user object is loaded, so user info and gift data are
        // fetched again through the top activity. With no activity, a later run tries again.
        if (UserSession.currentUser == null && UserSession.isSessionValid()) {
            ErrorReporter.getTopActivity()?.let { activity ->
                UserSession.fetchUserInfo(activity, null)
                GiftManager.loadGiftInfo(activity)
            }
        }

        if (ConfigHolder.config == null) {
            ErrorReporter.getTopActivity()?.let { activity ->
                ConfigHolder.attach(activity)
            }
        }

        // Logs back into NIM with the session's uid and token whenever the SDK status asks for it
        // and the session is still valid.
        if (NIMClient.getStatus().shouldReLogin() && UserSession.isSessionValid()) {
            NimManager.login(UserSession.getUid().toString(), UserSession.getToken())
        }
    }
}

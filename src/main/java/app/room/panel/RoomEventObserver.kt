/*
 * Reacts to LiveEventBus events for the panel, with the event number fixed at registration in
 * RoomFollowJoinPanel's init and the incoming value cast to that event's class. A value of another
 * class for the number throws at the cast. Member, follow and exit events end in
 * RoomFollowJoinPanel.refreshFollowState, which reads RoomStateManager and redraws the follow/join
 * icon. Join and follow requests open a JoinRoomDialog, call the panel's request methods or send
 * the unfollow request. Level and latency events redraw their own views directly.
 */
package app.room.panel

import android.view.View
import androidx.lifecycle.Observer
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.event.dispatch.PopupHelper
import app.image.ImageLoader
import app.network.HttpManager
import app.room.JoinRoomDialog
import app.room.callback.ResponseDispatcher
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.util.AppUtils
import app.utils.CommonUtils
import app.util.pair.Tuple2
import com.pridera.other.agora.EventLastDelay
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.business.room.event.EventReqJoinRoom
import com.nw.nawa.voice.business.room.event.EventReqUpdateFollowStatus
import com.nw.nawa.voice.manager.socketio.EventRoomExitAll
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange
import app.common.Logger2
import app.util.ResourceUtils
import net.rentarex.HttpRequestFactory
import app.collection.MapUtils
import types.TypeHelper
import app.session.UserSession
import kotlin.reflect.typeOf

/**
 * LiveEventBus observer registered on the panel.
 *
 * Each event updates a different part of the panel: join room request,
 * follow/join state refresh, unfollow request, room level icon and the
 * latency indicator.
 */
class RoomEventObserver(
    private val panel: RoomFollowJoinPanel,
    private val event: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (event) {
            0 -> {
                // With the dialog, joining waits for the user's answer through FollowJoinCallback.
                // Without it, the join request is sent at once.
                val data = value as EventReqJoinRoom
                if (data.isNeedShowJoinRoomDialog) {
                    val callback = FollowJoinCallback(panel, 3)
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = JoinRoomDialog(activity)
                    dialog.listener = callback
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                } else {
                    panel.requestJoinRoom()
                }
            }
            1 -> {
                val msg = value as EventRoomMemberChange
                // Only a change about the current user counts; member changes for others leave the
                // icon alone.
                if (UserSession.isSelf(msg.data.uid)) {
                    RoomFollowJoinPanel.refreshFollowState(panel)
                }
            }
            2 -> {
                val data = value as EventFollowStateChange
                // Follow changes about any user other than the room owner are ignored.
                if (data.targetUid != RoomStateManager.getRoomOwnerUid()) return
                // Only an unfollow is applied locally, and a follow event changes nothing here.
                // The flag is cleared in the cached room info before the refresh, so
                // refreshFollowState reads the new state.
                if (!data.isFollow) {
                    RoomStateManager.roomInfo?.attentionRoomFlag = false
                    RoomFollowJoinPanel.refreshFollowState(panel)
                }
            }
            3 -> {
                val msg = value as EventReqUpdateFollowStatus
                // isFollowed true reloads the state from the server instead of changing anything
                // locally.
                if (msg.isFollowed) {
                    panel.fetchFollowState()
                } else {
                    // Not followed yet on this side: cancel the room attention
                    val lifecycleOwner = panel.lifecycleOwner
                    val callback = FollowJoinCallback(panel, 1)
                    val paramsMap = MapUtils.paramsOf(
                        Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()),
                    )
                    val responseHandler = ResponseDispatcher(5, callback)

                    HttpManager.prepare(false)
                    RequestSigner.sign(
                        paramsMap,
                        HttpManager.commonParams,
                        paramsMap,
                        "sn",
                    )
                    Logger2.log(
                        4,
                        "HttpManager",
                        "请求POST=/room/attention/delAttentions",
                    )
                    val httpClient = HttpRequestFactory.post("/room/attention/delAttentions")
                    httpClient.prepare()
                    httpClient.addAll(HttpManager.encodeParams(paramsMap))
                    val type = TypeHelper.toJavaType(typeOf<Any>(), false)
                    // The request is bound to the fragment's lifecycle, like the panel's other
                    // requests. Its result goes through ResponseDispatcher(5) to
                    // FollowJoinCallback(panel, 1).
                    AppUtils.bindToDestroy(httpClient.toObservable(type), lifecycleOwner)
                        .subscribe(ResultCallback(1, responseHandler), ActionCallback(1, responseHandler))
                }
            }
            4 -> {
                val data = value as EventRoomLevelUpdate
                // The level picture is reloaded only when the event carries roomLevelInfo; a null
                // level leaves the old picture in place.
                val avatarView = panel.binding.ivLevel
                data.data.roomLevelInfo?.let { info ->
                    ImageLoader.loadScaledImage(info.levelPic, avatarView)
                }
            }
            5 -> {
                // EventRoomExitAll → refresh follow state on the panel
                value as EventRoomExitAll
                // The event carries nothing used here; the icon is redrawn from whatever
                // RoomStateManager holds at this moment.
                RoomFollowJoinPanel.refreshFollowState(panel)
            }
            else -> {
                // EventLastDelay → format and show the latency
                val delayMs = value as EventLastDelay
                // When CommonUtils reports no connection, 10000 is shown instead of the event's
                // delay, which puts it in the last colour band.
                var delayMs2 = 10000
                if (CommonUtils.getSharedInstance().isConnected()) {
                    delayMs2 = delayMs.lastDelay
                }
                val delayView = panel.binding.tvDelay as BLTextView
                val color: Int
                // Bands: 0 to 50 takes the first colour, 51 to 150 the second, and anything else
                // the third, including negatives and the 10000 used when offline. For example, 120
                // fails the first test and matches the second.
                if (delayMs2 >= 0 && delayMs2 < 51) {
                    color = 2131099829
                } else if (50 <= delayMs2 && delayMs2 < 151) {
                    color = 2131100017
                } else {
                    color = 2131099991
                }
                delayView.setTextColor(ResourceUtils.getColor(color))
                delayView.setText("" + delayMs2 + "ms")
                // Text and colour are set first, then a delay of 0 or less hides the view. For
                // example, -1 gets the third colour but stays hidden.
                delayView.setVisibility(if (delayMs2 <= 0) View.GONE else View.VISIBLE)
            }
        }
    }

}

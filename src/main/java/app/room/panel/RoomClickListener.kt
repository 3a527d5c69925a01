/*
 * Turns a click on one of the panel's buttons into its action, with the action number fixed when
 * RoomFollowJoinPanel's init attaches the listener: 0 refresh, 1 share, 2 online list, 3 room
 * page, 4 follow/join, and 5 or any other number the room level dialog. Sharing and following
 * start signed network requests bound to the fragment. The dialogs opened here report back through
 * RoomResponseHandler or FollowJoinCallback.
 */
package app.room.panel

import android.view.View
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.JoinRoomDialog
import app.room.RoomLevelDialog
import app.room.callback.RoomStateManager
import app.entry.RoomShareDialog
import app.task.RequestSigner
import app.util.AppUtils
import app.util.pair.Tuple2
import app.common.Logger2
import app.util.ResourceUtils
import errors.ErrorConsumer
import profile.RoomUserNavigator
import net.rentarex.HttpRequestFactory
import online.OnlineListCallback
import app.collection.MapUtils
import app.report.ErrorReporter
import results.ResultConsumer
import types.TypeHelper
import app.session.UserSession
import kotlin.reflect.typeOf

/**
 * Click listener for the buttons of the follow/join panel.
 *
 * [action] selects what a click does: refresh the room, share the room,
 * show the online list, open the room page, follow/join, or show the
 * room level dialog.
 */
class RoomClickListener(
    private val panel: RoomFollowJoinPanel,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> panel.lifecycleOwner.refreshRoom()
            1 -> {
                val lifecycleOwner = panel.lifecycleOwner
                // A room owner uid of 0 skips the share report, but the share dialog below is
                // shown either way.
                if (RoomStateManager.getRoomOwnerUid() != 0) {
                    // Report the share to the server before showing the share dialog
                    val paramsMap = MapUtils.paramsOf(
                        Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()),
                        Tuple2("optUid", UserSession.getUid()),
                        Tuple2("targetUid", 0),
                    )
                    HttpManager.prepare(false)
                    RequestSigner.sign(paramsMap, HttpManager.commonParams, paramsMap, "sn")
                    Logger2.log(4, "HttpManager", "请求POST=/room/stream/share")
                    val httpClient = HttpRequestFactory.post("/room/stream/share")
                    httpClient.prepare()
                    httpClient.addAll(HttpManager.encodeParams(paramsMap))
                    // The response is parsed as Any and handed only to ResultConsumer(15) and
                    // ErrorConsumer(16); nothing on the panel reads it.
                    val type = TypeHelper.toJavaType(typeOf<Any>(), false)
                    AppUtils.bindToDestroy(httpClient.toObservable(type), lifecycleOwner)
                        .subscribe(ResultConsumer(15), ErrorConsumer(16))
                }
                // RoomResponseHandler action 1 receives the share dialog's result code, its text
                // and the selected share types.
                val callback = RoomResponseHandler(panel, 1)
                // getTopActivity() is force-unwrapped here, so this branch throws when there is no
                // top activity.
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = RoomShareDialog(activity)
                dialog.callback = callback
                PopupHelper.showPopupDefault(activity, dialog, 8)
            }
            2 -> panel.lifecycleOwner.showOnlineList(false, OnlineListCallback(panel))
            3 -> RoomUserNavigator.open(panel.lifecycleOwner, 0, 2)
            4 -> {
                // The pending ping task and the Lottie animation are stopped first, whether or not
                // a request or dialog follows.
                panel.lifecycleOwner.taskScheduler.cancel(panel.pingTask)
                panel.stopAnimation()
                // Follow comes before join: an unfollowed room goes to fetchFollowState, and only
                // a followed but not joined room gets the JoinRoomDialog. A room both followed and
                // joined does nothing more after the animation stops.
                if (!RoomStateManager.isAttentionRoom()) {
                    panel.fetchFollowState()
                } else if (!RoomStateManager.isJoinRoomMember()) {
                    val callback = FollowJoinCallback(panel, 2)
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = JoinRoomDialog(activity)
                    dialog.listener = callback
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
            }
            else -> {
                // This branch uses ErrorReporter.getTopActivity and tolerates null. With no
                // activity, joinPopup is set to null rather than keeping the previous dialog.
                val activity = ErrorReporter.getTopActivity()
                val dialog: RoomLevelDialog?
                if (activity != null) {
                    dialog = RoomLevelDialog(activity)
                    // false marks a dialog opened from the level button; RoomResponseHandler sets
                    // true when it opens one after a successful join.
                    dialog.fromJoin = false
                    PopupHelper.showPopupCenterInside(activity, dialog)
                } else {
                    dialog = null
                }
                panel.joinPopup = dialog
            }
        }
    }
}

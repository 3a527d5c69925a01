/*
 * Handles the three-argument results reported by the panel's requests and dialogs, with the action
 * number set by the caller. Action 0 applies a member list reply to the avatars and the online
 * count. Action 1 acts on the share dialog's choice. Any other number handles the reply to
 * RoomFollowJoinPanel.requestJoinRoom. A successful join updates RoomStateManager's cached room
 * info, announces the change on LiveEventBus and shows or scrolls the dialog held in
 * panel.joinPopup. Every branch returns UnitValue.INSTANCE.
 */
package app.room.panel

import android.os.Build
import app.common.dialog.ConfirmDialog
import app.event.dispatch.PopupHelper
import app.json.AppDispatchers
import app.medal.ResultHandler
import app.room.RoomLevelDialog
import app.room.background2.EventHandlerFunction
import app.room.callback.RoomStateManager
import app.room.level.ActionTask
import app.room.share.ShareFragment
import app.util.pair.UnitValue
import app.callback.CallbackInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.room.entity.MemberLevelInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomMemberEntity
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange
import com.nw.nawa.voice.manager.socketio.entity.RemoveMemberEntity
import app.util.ResourceUtils
import app.util.ToastUtils
import app.permission.PermissionHelper
import app.report.ErrorReporter
import app.session.UserSession
import com.nw.nawa.voice.R

/**
 * 面板的结果回调：[action] 区分成员列表结果、分享弹窗结果和加入成员请求结果。
 */
class RoomResponseHandler(
    private val panel: RoomFollowJoinPanel,
    private val action: Int,
) : CallbackInterface {

    override fun invoke(rv: Any?, rv2: Any?, rv3: Any?): Any? {
        when (action) {
            0 -> {
                // Arguments arrive as code, body and message. The casts of rv and rv3 only check
                // their types, and a null body skips the whole update.
                rv as Int
                val memberInfoEntity = rv2 as RoomMemberEntity?
                rv3 as String
                if (memberInfoEntity != null) {
                    val memberList    = memberInfoEntity.memberList
                    // A null or empty member list keeps the avatars already shown, while the
                    // online count is still set from the same reply.
                    if (memberList != null && memberList.isNotEmpty()) {
                        panel.adapter().submitList(memberInfoEntity.memberList)
                    }
                    (panel.binding.tvOnlineNum as BLTextView).setText(memberInfoEntity.onlineNum.toString())
                }
            }
            1 -> {
                val resultCode          = rv  as Int
                val clickedElementIndex = rv2 as String?
                val selectRecentList    = rv3 as List<*>
                when {
                    // Result 1 runs one ActionTask per selected type, each given the room info and
                    // the dialog's text, then shows a single success toast. Without cached room
                    // info nothing runs and no toast appears. Codes other than 1, 2 and 3 do
                    // nothing.
                    resultCode == 1 -> {
                        val roomConfig = RoomStateManager.roomInfo
                        if (roomConfig != null) {
                            for (type in selectRecentList as List<Number>) {
                                AppDispatchers.execute(
                                    ActionTask(
                                            type.toInt(), roomConfig, clickedElementIndex
                                    )
                                )
                            }
                            ToastUtils.show(R.string.success)
                        }
                    }
                    resultCode == 2 -> {
                        val shareRequest = ShareFragment()
                        // A null text becomes an empty search.
                        shareRequest.searchText = clickedElementIndex ?: ""
                        panel.lifecycleOwner.startFragment(shareRequest)
                    }
                    resultCode == 3 -> {
                        // Below API 33 the request names STORAGE and CAMERA. From 33 on,
                        // READ_MEDIA_IMAGES, the media permission added in that level, takes
                        // STORAGE's place.
                        val legacyStorage = Build.VERSION.SDK_INT < 33
                        val permissions    = if (legacyStorage) {
                            arrayOf("STORAGE", "CAMERA")
                        } else {
                            arrayOf(
                                    "android.permission.READ_MEDIA_IMAGES",
                                    "CAMERA"
                            )
                        }
                        PermissionHelper.request(
                                permissions,
                                EventHandlerFunction(18),
                                ResultHandler(19, panel.lifecycleOwner)
                        )
                    }
                }
            }
            else -> {
                val errorCode   = rv  as Int
                val memberLevel = rv2 as MemberLevelInfoEntity?
                val message     = rv3 as String
                when {
                    // 200 is treated as success; the toast is formatted with the room's appNoStr.
                    errorCode == 200 -> {
                        ToastUtils.showResFormat(
                                R.string.room_member_join_success, RoomStateManager.roomInfo?.appNoStr.toString()
                        )
                        // A null level in the reply keeps the old memberLevelInfo, but the join
                        // flag below is set in any case.
                        if (memberLevel != null) {
                            RoomStateManager.roomInfo?.memberLevelInfo = memberLevel
                        }
                        RoomStateManager.roomInfo?.joinRoomMemberFlag = true
                        // This event for the current user makes RoomEventObserver action 1 call
                        // refreshFollowState. That call must see the join flag set just above, so
                        // the flag is written first.
                        LiveEventBus.get(EventRoomMemberChange::class.java)
                                .post(
                                        EventRoomMemberChange(
                                                RemoveMemberEntity(
                                                        UserSession.getUid(), RoomStateManager.getRoomOwnerUid()
                                                )
                                        )
                                )
                        val currentPopup = panel.joinPopup
                        when {
                            // A level dialog still on screen is scrolled to its medal page.
                            // Otherwise a new one opens with fromJoin true, and joinPopup becomes
                            // null when there is no top activity.
                            currentPopup != null && currentPopup.isShowing() -> panel.joinPopup?.scrollToMedalPage()
                            else -> {
                                val activity = ErrorReporter.getTopActivity()
                                var dialog: RoomLevelDialog? = null
                                if (activity != null) {
                                    dialog = RoomLevelDialog(activity)
                                    dialog.fromJoin = true
                                    PopupHelper.showPopupCenterInside(activity, dialog)
                                }
                                panel.joinPopup = dialog
                            }
                        }
                    }
                    // 600001 shows the room permission confirmation, with the last three arguments
                    // passed as null.
                    errorCode == 600001 -> {
                        ConfirmDialog.show(
                                ResourceUtils.getString(R.string.room_permission_title, null),
                                ResourceUtils.getString(R.string.room_permission_content, null),
                                null,
                                null,
                                null
                        )
                    }
                    else -> {
                        // Any other code shows the server's message as a toast unless the message
                        // is empty.
                        if (message.isNotEmpty()) {
                            ToastUtils.show(message)
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE
    }
}

/*
 * Dispatches a callback value by the type fixed at construction. Type 0 treats the value as a
 * room-menu item code and opens a fragment, dialog or web page, or sends the public-chat switch
 * request. Type 1 treats it as a clean-up code for effects, fast mode or chat. Any other type
 * expects a RoomSettingConfigEntity and opens DalvoTecFragment. All branches work through the
 * shared RoomGiftOverlay controller: they read its fragment and store the mic control dialog on
 * it. Codes not listed in an inner when do nothing.
 */
package app.room.control

import android.view.View
import androidx.collection.arrayMapOf
import app.dialog2.MusicManagerDialog
import app.medal.ActionDispatcher
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.network.ParamsHelper
import app.event.dispatch.PopupHelper
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.dialog.BackgroundSelectClickListener
import dialog.mic.MicControlDialog
import dialog.mic.TakeMicModeDialog
import app.room.event.VoiceRoomFragment
import app.binding.apply.RoomGiftOverlay
import app.room.ui3.RoomBlackListFragment
import app.room.ui3.RoomEditFragment
import app.room.ui3.RoomManagerListFragment
import app.dalvotec.DalvoTecFragment
import app.dalvotec.DalvoTecSelectDialog
import app.roomlock.RoomLockOrUnlockDialog
import types.TypeHelper
import app.util2.AppUtils
import app.util.ResourceUtils
import app.util.ToastUtils
import app.web.WebPageHelper
import com.daasuu.library.FPSSurfaceView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventRoomFastModeChange
import com.nw.nawa.voice.business.room.public_chat.event.EventClearChat
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import app.lifecycle.LifecycleBinder
import app.common.Logger2

/**
 * 房间操作回调处理器，按 [type] 处理对应的回调
 */
class RoomActionHandler(
    private val controller: RoomGiftOverlay,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * For types 0 and 1 the value must be an Int, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // controller.fragment must be a VoiceRoomFragment, or this cast throws.
                val fragment = controller.fragment as VoiceRoomFragment
                // 房间菜单项的点击
                when (value as Int) {
                    0 -> {
                        fragment.start(RoomEditFragment())
                    }

                    10 -> {
                        // The panel is blocked while a ludo game is active. If cachedSeatList is
                        // still empty, the theme list is fetched first and the panel opens only
                        // from that callback.
                        if (RoomStateManager.hasLudo()) {
                            ToastUtils.show(R.string.please_exit_game_first)
                        } else if (VoiceRoomManager.cachedSeatList.isEmpty()) {
                            VoiceRoomManager.getRoomThemeList(fragment) { controller.openRoomPanel() }
                        } else {
                            controller.openRoomPanel()
                        }
                    }

                    20 -> {
                        // Checks run in order: a ludo game first, then public chat being off. Only
                        // then is the settings screen reached.
                        if (RoomStateManager.hasLudo()) {
                            ToastUtils.show(R.string.please_exit_game_first)
                        } else if (!RoomStateManager.isPublicChatEnabled()) {
                            ToastUtils.show(R.string.room_public_chat_close)
                        } else if (RoomStateManager.roomSettingConfig != null) {
                            fragment.start(DalvoTecFragment())
                        } else {
                            // When no config is cached, it is fetched. The callback re-enters this
                            // class with type 2, which lands in the else branch and opens the same
                            // DalvoTecFragment.
                            VoiceRoomManager.getRoomSettingConfig(fragment) { RoomActionHandler(controller, 2).invoke(it) }
                        }
                    }

                    30 -> {
                        val listener = RoomOptionCheckCallback()
                        // The !! throws if there is no top activity at that moment.
                        val activity = ResourceUtils.getTopActivity()!!
                        val dialog = MicControlDialog(activity)
                        dialog.clickListener = listener
                        PopupHelper.showPopupDefault(activity, dialog, 12)
                        // The dialog is kept on the controller so RoomEventObserver types 1 to 3
                        // can push seat updates into it while it is open.
                        controller.micControlDialog = dialog
                    }

                    50 -> {
                        fragment.start(RoomManagerListFragment())
                    }

                    60 -> {
                        fragment.start(RoomBlackListFragment())
                    }

                    70 -> {
                        val confirmCallback = ActionDispatcher(13, controller)
                        val activity = ResourceUtils.getTopActivity()!!
                        RoomLockOrUnlockDialog(activity).apply {
                            inputText = ""
                            this.confirmCallback = confirmCallback
                            // Both boolean options get the negated lock status. A null roomInfo
                            // counts as unlocked, so both become true.
                            PopupHelper.showPopupWithOptions(
                                activity,
                                this@apply,
                                false,
                                !(RoomStateManager.roomInfo?.lockStatus ?: false),
                                !(RoomStateManager.roomInfo?.lockStatus ?: false),
                                12
                            )
                        }
                    }

                    80 -> {
                        // The activity here comes from ErrorReporter and the !! throws if it is
                        // absent. Case 100 null-checks the same lookup and silently skips instead.
                        val activity = app.report.ErrorReporter.getTopActivity()!!
                        PopupHelper.showPopupDefault(activity, MusicManagerDialog(activity), 12)
                    }

                    90 -> {
                        WebPageHelper.openPage(fragment, "#/roomReward", null)
                    }

                    100 -> {
                        val listener = BackgroundSelectClickListener(11)
                        val activity = app.report.ErrorReporter.getTopActivity()
                        if (activity != null) {
                            val dialog = DalvoTecSelectDialog(activity)
                            dialog.listener = listener
                            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
                        }
                    }

                    40 -> {
                        val activity = ResourceUtils.getTopActivity()!!
                        PopupHelper.showPopupWithOptions(activity, TakeMicModeDialog(activity), false, false, false, 60)
                    }

                    41 -> {
                        // 切换公屏开关：当前关闭则请求开启(1)，否则请求关闭(0)
                        val chatSwitch = if (!RoomStateManager.isPublicChatEnabled()) 1 else 0
                        val callback = ResultToastCallback(chatSwitch)
                        val params = arrayMapOf<String, Any?>(
                            "roomUid" to RoomStateManager.getRoomOwnerUid(),
                            "publicChatSwitch" to chatSwitch
                        )
                        // Common params are merged into params before buildParams reads them, so
                        // the request carries both.
                        HttpManager.prepare(false)
                        ParamsHelper.mergeParams(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/updateChatSwitch")
                        val request = HttpRequestFactory.postJson("/room/stream/updateChatSwitch")
                        request.prepare()
                        request.addAll(HttpManager.buildParams(params))
                        // The request is tied to the fragment's lifecycle. Success reports 200
                        // with the data. An error reports -1 with its message, or an empty string
                        // when there is none, which shows no toast.
                        LifecycleBinder.bind(request.toObservable(TypeHelper.typeOf(Any::class, false)), fragment)
                            .subscribe(
                                { data: Any? -> callback.onResult(200, data, "") },
                                { error: Throwable -> callback.onResult(-1, null, error.message ?: "") }
                            )
                    }
                }
            }

            1 -> {
                val fragment = controller.fragment as VoiceRoomFragment
                when (value as Int) {
                    0 -> {
                        // Resets the VIP effect, then hides the surface effect's view when both
                        // the helper and its target exist.
                        fragment.vipEffect?.resetByKind()
                        val effectHelper = fragment.surfaceEffect
                        if (effectHelper != null) {
                            val holder = effectHelper.target
                            if (holder != null) {
                                val surfaceView = holder.surfaceView as FPSSurfaceView
                                surfaceView.a()
                                surfaceView.d?.removeCallback(surfaceView)
                                surfaceView.visibility = View.GONE
                            }
                        }
                    }

                    1 -> {
                        fragment.noticeEffect?.release()
                    }

                    2 -> {
                        // Posts the event on LiveEventBus for any subscriber of
                        // EventRoomFastModeChange.
                        LiveEventBus.get(EventRoomFastModeChange::class.java)
                            .post(EventRoomFastModeChange())
                    }

                    4 -> {
                        // The stored history is emptied before EventClearChat is posted.
                        RoomStateManager.chatHistory.clear()
                        LiveEventBus.get(EventClearChat::class.java)
                            .post(EventClearChat())
                    }
                }
            }

            else -> {
                // The cast only asserts the payload type. The entity itself is not used.
                value as RoomSettingConfigEntity
                (controller.fragment as VoiceRoomFragment).start(DalvoTecFragment())
            }
        }
    }
}

/*
 * Packs one of five deferred room-screen actions into a single callable object: `kind` picks the
 * branch in invoke, and `payload` and `extra` are cast there to the types that branch expects. A
 * mismatched pair therefore fails with a ClassCastException only when the task runs, not when it
 * is built. The branches remove a room member, send a room-share chat message, advance the
 * lucky-wheel display, post a VIP purchase request, or toast a VIP setting change and redraw its
 * row. The meaning of `position` depends on the branch.
 */
package app.room.level

import androidx.collection.arrayMapOf
import app.animation.RoomEventHandler
import app.binding.LuckyWheelDialogBinding
import app.chat2.ChatMessageHelper
import app.common.Logger2
import app.util.ToastUtils
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.text.CommonUtils.subscribeWithLifecycle
import app.json.JsonUtils
import app.luckywheel.LuckyWheelDialog
import app.network.HttpManager
import app.report.ErrorReporter
import app.room.callback.ResponseDispatcher
import app.room.callback.VoiceRoomManager
import app.task.RequestSigner
import app.vip.VipSettingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ShareRoomMsgEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_level.entity.ItemMemberEntity
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity
import com.nw.nawa.voice.business.vip.entity.VipSettingEntity
import com.nw.nawa.voice.global.EventLuckyWheelShowWinner
import net.rentarex.HttpRequestFactory
import vip.VipFragment
import vip.VipSettingHolder

class ActionTask(
    @JvmField val position: Int,
    private val kind: Int,
    private val payload: Any,
    private val extra: Any?,
) : () -> Unit {

    /**
     * Share-room form (kind 1): `message`, when not null or empty, replaces the room description
     * in the shared message.
     */
    constructor(position: Int, entity: RoomInfoEntity, message: String?) : this(position, 1, entity, message)

    /**
     * Lucky-wheel form (kind 2): `position` is compared against 1 in invoke to decide whether the
     * winner is shown.
     */
    constructor(dialog: LuckyWheelDialog, position: Int, binding: LuckyWheelDialogBinding) : this(position, 2, dialog, binding)

    override fun invoke() {
        when (kind) {
            0 -> {
                val entity = payload as ItemMemberEntity
                val member = extra as MemberListAdapter
                val activity = ErrorReporter.getTopActivity()
                if (activity != null) {
                    // When no activity is on top, the removal is skipped without any feedback.
                    VoiceRoomManager.unjoinRoomMember(activity, entity.uid, 1, RoomEventHandler(member, position, 1))
                }
                return
            }
            1 -> {
                val bundle = payload as RoomInfoEntity
                val event = extra as String?
                val description = if (event.isNullOrEmpty()) bundle.roomDesc else event
                ChatMessageHelper.sendCustomMessage(position, 1, JsonUtils.toJson(
                    ShareRoomMsgEntity(
                        bundle.roomId,
                        bundle.uid,
                        bundle.frontCover,
                        bundle.title,
                        description,
                        bundle.appNoStr.toString(),
                        bundle.nawaId
                    )
                ), null)
                return
            }
            2 -> {
                val dialog = payload as LuckyWheelDialog
                val binding = extra as LuckyWheelDialogBinding
                // The winner is shown only while a pending result exists and position is at most
                // 1. For example, position 2 plays the next lost user even when a result is
                // pending.
                if (dialog.pendingResultEntity != null && position <= 1) {
                    binding.image.setImageResource(R.drawable.icon_lucky_bag_wheel_me)
                    val result = dialog.pendingResultEntity!!
                    val winner = EventLuckyWheelShowWinner(result)
                    LiveEventBus.get(EventLuckyWheelShowWinner::class.java).post(winner)
                } else {
                    dialog.playNextLostUser()
                }
                return
            }
            3 -> {
                val dialog = payload as VipFragment
                val callback = extra as VipBuyEntity?
                val viewModel = dialog.viewLifecycleOwner
                // A null purchase entity sends vipId 0.
                val requestTag = callback?.vipId ?: 0
                val callback2 = RoomEventHandler(dialog, position, 10)
                val paramList = arrayOf(Pair("vipId", requestTag))
                val data = arrayMapOf(*paramList)
                val requestCallback = ResponseDispatcher(19, callback2)
                HttpManager.prepare(false)
                // The vipId map is signed under key "sn" after the common params are prepared and
                // before it is sent.
                RequestSigner.sign(data, HttpManager.commonParams, data, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/user/vip/buy")
                // The request is bound to the fragment's view lifecycle, and both success and
                // error are routed through the same ResponseDispatcher.
                subscribeWithLifecycle(
                    HttpRequestFactory.post("/user/vip/buy"),
                    data,
                    Any::class.java,
                    false,
                    viewModel
                ).subscribe(
                    ResultCallback(23, requestCallback),
                    ActionCallback(26, requestCallback)
                )
                return
            }
            else -> {
                val isEnabled = payload as VipSettingEntity
                val result = extra as VipSettingHolder
                // The toast wording follows the setting's current switch state, and the setting
                // title is passed as the format argument.
                val removeModifiers = if (isEnabled.switch) R.string.mine_vip_switch_open_content else R.string.mine_vip_switch_off_content
                ToastUtils.show(removeModifiers, isEnabled.title)
                (result.adapter.value as VipSettingDelegate).notifyItemChanged(position)
                return
            }
        }
    }
}

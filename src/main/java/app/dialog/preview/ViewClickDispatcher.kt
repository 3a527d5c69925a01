/*
 * Routes a click to one action chosen by actionId, casting target to the type that action expects,
 * so one listener class serves many screens. Most codes dismiss or pop their dialog or fragment.
 * Others toggle views, commit a selection or flip a stored preference. Codes outside 0 to 28 treat
 * target as a GatherMemberDialog. A target of the wrong type throws ClassCastException at click
 * time, not when the listener is created.
 */
package app.dialog.preview

import android.view.View
import app.bill.BillFragment
import app.binding.BillPageBinding
import app.binding.ChatTabBinding
import app.binding.FragmentPopularPageBinding
import app.binding.RankTabBinding
import app.binding.apply.RoomGiftOverlay
import app.chat.dialog.GatherMemberDialog
import app.common.dialog.ConfirmDialog
import app.config.ConfigHolder
import app.dialog2.MusicManagerDialog
import app.dispatch.SwitchAction
import app.gift.highlight.GiftHighlightFragment
import app.heartbeat.ErrorCallback
import prefs.PreferenceStore
import app.rank.RankRewardRuleFragment
import app.ranking.ui.RankHistoryDialog
import app.ranking.ui.RankRoomExplainDialog
import app.room.callback.RoomStateManager
import app.room.dialog.RoomModeRuleDialog
import app.dalvotec.DalvoTecAddFragment
import app.dalvotec.DalvoTecHistoryFragment
import app.tabs.NewUserHonorFragment
import app.dialog.DialogUtils
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity
import dialog.mic.ApplyUpMicListDialog
import dialog.mic.MicControlDialog
import dialog.mic.TakeMicModeDialog
import gift.ui.GiftHighLightRuleDialog
import app.popup.BasePopup
class ViewClickDispatcher(private val actionId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> (target as EnterEffectPreviewDialog).dismiss()
            1 -> (target as FloatScreenPreviewDialog).dismiss()
            2 -> (target as FullScreenPreviewDialog).dismiss()
            3 -> (target as HeadWearPreviewDialog).dismiss()
            4 -> (target as ImagePreviewDialog).dismiss()
            5 -> (target as MedalPreviewDialog).dismiss()
            6 -> (target as MicWavePreviewDialog).dismiss()
            7 -> (target as GiftHighlightFragment).pop()
            8 -> (target as ConfirmDialog).dismiss()
            9 -> (target as RankHistoryDialog).dismiss()
            10 ->(target as RankRoomExplainDialog).dismiss()
            11 ->(target as GiftHighLightRuleDialog).dismiss()
            // Codes 12 and 14 differ only in binding type and in the EventHandlerFunction
            // argument, 9 or 10, that is applied to its tabContainer.
            12 ->ConfigHolder.applyToView((target as RankTabBinding).tabContainer, app.room.background2.EventHandlerFunction(9))
            13 ->(target as RankRewardRuleFragment).pop()
            14 ->ConfigHolder.applyToView((target as ChatTabBinding).tabContainer, app.room.background2.EventHandlerFunction(10))
            15 ->{
                // SVIP levels 1 to 6 each get their own vehicle clip. Any other level, including
                // 0, falls back to the level 1 clip.
                val url = when ((target as UserInfoEntity).svipLevel) {
                    1 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_1.mp4"
                    2 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_2.mp4"
                    3 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_3.mp4"
                    4 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_4.mp4"
                    5 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_5.mp4"
                    6 -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_6.mp4"
                    else -> "https://cdn.voicechat.example/assert/vap/svip_vehicle_1.mp4"
                }
                ErrorCallback.showFullScreenPreview(5, null, url)
            }
            16 ->(target as BillFragment).pop()
            // After the list returns to position 0, the scroll-to-top button has no use, so it is
            // hidden at once.
            17 -> (target as BillPageBinding).run {
                rvList.scrollToPosition(0)
                ivScrollTop.visibility = View.GONE
            }
            18 -> (target as MusicManagerDialog).run {
                // Nothing happens, not even dismissal, until an item is selected; the first
                // selected item is used.
                val selectMusic = musicAdapter.items.find { it.isSelect }
                if (selectMusic != null) {
                    listener?.invoke(selectMusic)
                    dismiss()
                }
            }
            19 -> (target as ApplyUpMicListDialog).tipView?.visibility = View.GONE
            20 ->(target as MicControlDialog).dismiss()
            21 ->(target as TakeMicModeDialog).run {
                val selectMode = modeAdapter.items.filterIsInstance<MicModeEntity>().find { it.isSelect }
                if (selectMode != null) {
                    // Picking the mode already in force only closes the dialog; requestTakeMic
                    // runs only for a different mode. Example: current 3 and pick 1 shows the
                    // confirm and then requests 1, while current 1 and pick 3 requests 3 directly.
                    if (selectMode.modeId == RoomStateManager.getTakeMicType()) {
                        dismiss()
                    } else if (RoomStateManager.getTakeMicType() == 3 && selectMode.modeId != 3) {
                        // Leaving mode 3 needs a confirmation first
                        val modeId = selectMode.modeId
                        DialogUtils.showConfirm(
                            ResourceUtils.getString(2131951829, null),
                            ResourceUtils.getString(2131951830, null),
                            onConfirm = {
                                requestTakeMic(modeId)
                            }
                        )
                    } else {
                        requestTakeMic(selectMode.modeId)
                    }
                }
            }
            22 ->(target as DalvoTecAddFragment).pop()
            23 ->(target as DalvoTecHistoryFragment).pop()
            24 ->(target as FragmentPopularPageBinding).run {
                // 修改布局管理器
                val isHorizontal = PreferenceStore.getStore().getBoolean("IS_HOME_MENU_HORIZONTAL", false)
                ivLayoutSwitch.setImageResource(
                    if (!isHorizontal) R.drawable.ic_home_vertical
                    else R.drawable.ic_home_horizontal
                )
                PreferenceStore.putBoolean(!isHorizontal, "IS_HOME_MENU_HORIZONTAL")
                //刷新数据
                LiveEventBus.get<EventUpdateHomeListUI>(EventUpdateHomeListUI::class.java)
                    .post(EventUpdateHomeListUI(isHorizontal.not()))
            }
            25 ->(target as RoomGiftOverlay).hideComboView()
            26 ->(target as BasePopup).close()
            27 ->(target as RoomModeRuleDialog).dismiss()
            28 ->(target as NewUserHonorFragment).pop()
            else ->GatherMemberDialog.handleEvent(target as GatherMemberDialog)
        }
    }
}

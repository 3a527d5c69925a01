/*
 * Routes a click to one app action, chosen by the integer action code fixed at construction. Many
 * codes post a LiveEventBus event: logout, top-up, enter room, open web page, join lucky wheel or
 * open the current user's profile. Others show a rule, record or rank popup over the top activity,
 * leave the voice room, or refresh state. Codes 1 and 8 do nothing, and any unlisted code opens
 * the current user's profile.
 */
package app.login2

import android.view.View
import app.util.ResourceUtils
import app.dialog.DialogUtils
import app.report.ErrorReporter
import app.event.dispatch.PopupHelper
import app.taltenor.AppInitFactory
import app.taltenor.ValnoToHistoryDialog
import app.luckywheel.LuckyWheelRuleDialog
import app.mall.mine.MallMineFragment
import app.popup2.CpRuleDialog
import app.popup2.MallSendRuleDialog
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.expandbean.ExpandBeanAchieveDialog
import app.room.expandbean.ExpandBeanRankDialog
import app.room.expandbean.ExpandBeanRecordDialog
import app.room.expandbean.ExpandBeanRewardDialog
import app.room.expandbean.ExpandBeanRuleDialog
import app.session.UserSession
import app.ui.listener.LudoRecordDialog
import app.ui.listener.LudoRuleDialog
import app.ui.listener.MicListDialog
import app.collection.MapUtils
import app.view.ViewHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose
import com.nw.nawa.voice.business.room.public_chat.event.EventReqJoinLuckyWheel
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventLoginOut
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventShowTopUpDialog
import uiutil.UiUtils

class NavigationClickListener(val action: Int) : View.OnClickListener {

    /**
     * The fragment argument is not stored; this constructor only fixes the action to 27.
     */
    constructor(fragment: MallMineFragment) : this(27)

    override fun onClick(view: View) {
        when (action) {
            // Codes 0 and 24 post the same logout event.
            0 -> LiveEventBus.get(EventLoginOut::class.java).post(EventLoginOut())
            27 -> MallMineFragment.showRuleDialog()
            // Popups found through ErrorReporter.getTopActivity use ?.run, so nothing happens when
            // it returns null. Branches using ResourceUtils.getTopActivity()!! throw a
            // NullPointerException in that case instead.
            25 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupWithOptions(this, MallSendRuleDialog(this), false, false, false, 60)
            }
            28 -> UiUtils.refreshCurrentSession()
            11 -> LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(true))
            7 -> LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog())
            24 -> LiveEventBus.get(EventLoginOut::class.java).post(EventLoginOut())
            26 -> ResourceUtils.getTopActivity()!!.run {
                PopupHelper.showPopupWithOptions(this, CpRuleDialog(this), false, false, false, 60)
            }
            // Code 23 only shows a confirmation dialog. Whatever happens on confirm is left to the
            // AppInitFactory(24) handler.
            23 -> DialogUtils.showConfirm(
                ResourceUtils.getString(R.string.confirm_sign_out, null),
                onConfirm = AppInitFactory(24)
            )
            // Enters the room whose owner uid RoomStateManager reports at the moment of the click.
            13 -> LiveEventBus.get(EventEnterRoom::class.java).post(
                EventEnterRoom(RoomStateManager.getRoomOwnerUid())
            )
            14 -> VoiceRoomManager.leaveRoom()
            // The mic flag is cleared before the ludo-close event is posted, so any handler of
            // that event already sees micEnabled as false.
            18 -> {
                RoomStateManager.micEnabled = false
                LiveEventBus.get(EventLudoUIClose::class.java).post(EventLudoUIClose(true))
            }
            22 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupDefault(this, LudoRuleDialog(this) , 12)
            }
            21 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupDefault(this, LudoRecordDialog(this) , 12)
            }
            // The map built by paramsOf carries page=1 and goes as the second argument of the
            // subscription web event.
            20 -> MapUtils.paramsOf("page" to 1).run {
                LiveEventBus.get(EventOpenNewWeb::class.java).post(
                    EventOpenNewWeb("#/roomEvent/subscription", this)
                )
            }
            // Codes 15 and 17 show the same lucky-wheel rule popup.
            15, 17 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupWithOptions(this, LuckyWheelRuleDialog(this), false, false, false, 60)
            }
            16 -> LiveEventBus.get(EventReqJoinLuckyWheel::class.java).post(EventReqJoinLuckyWheel())
            19 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupDefault(this, MicListDialog(this), 12)
            }
            12 -> ErrorReporter.getTopActivity()?.run {
                PopupHelper.showPopupDefault(this, ValnoToHistoryDialog(this), 12)
            }
            10 -> ViewHelper.refreshPage()
            9 -> LiveEventBus.get(EventOpenNewWeb::class.java).post(
                EventOpenNewWeb("#/familyRank")
            )
            8 -> {}
            // Of the expand-bean dialogs, code 6 uses showPopupWithOptions, while codes 2 to 5 use
            // showPopupDefault.
            6 -> ResourceUtils.getTopActivity()!!.let {
                PopupHelper.showPopupWithOptions(it, ExpandBeanAchieveDialog(it), false, false, false, 60)
            }
            5 -> ResourceUtils.getTopActivity()!!.let {
                PopupHelper.showPopupDefault(it, ExpandBeanRankDialog(it), 12)
            }
            4 -> ResourceUtils.getTopActivity()!!.let {
                PopupHelper.showPopupDefault(it, ExpandBeanRewardDialog(it), 12)
            }
            3 -> ResourceUtils.getTopActivity()!!.let {
                PopupHelper.showPopupDefault(it, ExpandBeanRuleDialog(it), 12)
            }
            2 -> ResourceUtils.getTopActivity()!!.let {
                PopupHelper.showPopupDefault(it, ExpandBeanRecordDialog(it), 12)
            }
            // Codes 1 and 8 are explicit no-ops, so they do not fall through to the
            // profile-opening else branch.
            1 -> {}
            else -> LiveEventBus.get(EventOpenUserProfile::class.java).post(
                EventOpenUserProfile(UserSession.getUid())
            )
        }
    }
}

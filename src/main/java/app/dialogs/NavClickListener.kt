/*
 * Turns a numeric id, fixed at construction, into one navigation action run on each click. Most
 * branches post an event to LiveEventBus for listeners elsewhere to handle: web dialogs and pages
 * by route, VIP, chat, join-room, rank and create-room events. The other branches show a popup on
 * the top activity through PopupHelper, or for id 8 call GPayManager.connect(true). Id 25 and any
 * id above 28 do nothing, and ids 1 and 26 post the same event.
 */
package app.dialogs

import android.view.View
import app.animation.GiftManager
import app.billing.GPayManager
import app.chat.dialog.GatherRuleDialog
import app.ui.AppUtils
import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import api.callback.RoomGameDialog
import gift.ui.GiftHighLightRuleDialog
import app.help.HelpDialog
import app.ranking.like.RankRewardDialog
import app.report.ErrorReporter
import app.room.ManagerRuleDialog
import app.room.RoomMemberRuleDialog
import app.room.background2.EventHandlerFunction
import app.room.dialog.RoomModeRuleDialog
import app.room.callback.RoomStateManager
import app.service.CustomerService
import app.session.UserSession
import params.ParamMap
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.event.EventOpenNewUserRank
import com.nw.nawa.voice.business.room.event.EventReqJoinRoom
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.global.EventOpenLink
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenVipF
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.webview.web.EventCreateRoom

class NavClickListener(private val id : Int)   : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // ErrorReporter.getTopActivity may return null, and then the click is ignored.
                // Branches that use ResourceUtils.getTopActivity()!! instead throw
                // NullPointerException when no activity is on top.
                val current = ErrorReporter.getTopActivity() ?: return
                PopupHelper.showPopupWithOptions(current, VipSendRuleDialog(current))
            }
            1 -> {
                val vipEvent = EventOpenVipF(3)
                LiveEventBus.get(EventOpenVipF::class.java).post(vipEvent)
            }
            2 -> {
                // Chat is posted only for a positive service uid; 0 or a negative value posts
                // nothing. getServiceUid is read twice, once for the check and once for the event.
                if (CustomerService.getServiceUid() > 0) {
                    val uid = CustomerService.getServiceUid()
                    val chat  = EventGo2Chat(uid)
                    LiveEventBus.get(EventGo2Chat::class.java).post(chat)
                }
            }
            3 -> {
                // The routes in ids 3, 4 and 6 are sent with "from" set to 2, while id 7 sends no
                // parameters.
                val params = ParamMap.of(Pair("from", 2))
                val target = EventShowWebDialog("#/customGift", params)
                LiveEventBus.get(EventShowWebDialog::class.java).post(target)
            }
            4 -> {
                val params = ParamMap.of(Pair("from", 2))
                val rewardDialog = EventShowWebDialog("#/levelReward", params)
                LiveEventBus.get(EventShowWebDialog::class.java).post(rewardDialog)
            }
            5 -> {
                val relationId = GiftManager.relationId
                // The page opens only for a positive relationId, which is passed along with the
                // current user's uid as targetUid; otherwise the click does nothing.
                if (relationId > 0) {
                    val map = ParamMap.of(Pair("relationId", relationId), Pair("targetUid", UserSession.getUid()))
                    val obj = EventOpenNewWeb("#/cp/space", map)
                    LiveEventBus.get(EventOpenNewWeb::class.java).post(obj)
                }
            }
            6 -> {
                val params = ParamMap.of(Pair("from", 2))
                val upgradeDialog = EventShowWebDialog("#/upgradeGift", params)
                LiveEventBus.get(EventShowWebDialog::class.java).post(upgradeDialog)
            }
            7 -> {
                val agencyDialog = EventShowWebDialog("#/superAgency")
                LiveEventBus.get(EventShowWebDialog::class.java).post(agencyDialog)
            }
            8 -> {
                GPayManager.connect(true)
            }
            9 -> {
                val activity = ResourceUtils.getTopActivity()!!
                // The same option value 12 goes to showPopupDefault in ids 9, 10, 21 and 28.
                PopupHelper.showPopupDefault(activity, RoomMemberRuleDialog(activity), 12)
            }
            10 -> {
                val roomOwnerUid = RoomStateManager.getRoomOwnerUid()
                val activity = ResourceUtils.getTopActivity()!!
                val cardDialog = UserCardDialog(activity)
                // The card starts with an empty nickname and avatar, and only the room owner's uid
                // is set.
                cardDialog.nickname = ""
                cardDialog.avatarUrl = ""
                cardDialog.userId = roomOwnerUid
                PopupHelper.showPopupDefault(activity, cardDialog, 12)
            }
            11 -> {
                val height = ResourceUtils.getScreenHeight()
                // Unlike the other web dialogs here, this one passes webHeight, set to the full
                // screen height.
                val roomLevelDialog = EventShowWebDialog("#/roomLevel", webHeight = height)
                LiveEventBus.get(EventShowWebDialog::class.java).post(roomLevelDialog)
            }
            12 -> {
                val close = EventReqJoinRoom(false)
                LiveEventBus.get(EventReqJoinRoom::class.java).post(close)
            }
            13 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, GiftHighLightRuleDialog(activity))
            }
            14 -> {
                // The link is whatever AppUtils.cachedTag holds at click time, not at
                // construction.
                val url = AppUtils.cachedTag
                LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(url))
            }
            15 -> {
                val ruleWeb = EventOpenNewWeb("#/cp/rule")
                LiveEventBus.get(EventOpenNewWeb::class.java).post(ruleWeb)
            }
            16 -> {
                val obj = EventCreateRoom()
                LiveEventBus.get(EventCreateRoom::class.java).post(obj)
            }
            17 -> {
                // Ids 17, 18 and 19 differ only in the argument 0, 1 or 2 given to
                // EventOpenNewUserRank.
                val rankEvent = EventOpenNewUserRank(0)
                LiveEventBus.get(EventOpenNewUserRank::class.java).post(rankEvent)
            }
            18 -> {
                val rankEvent = EventOpenNewUserRank(1)
                LiveEventBus.get(EventOpenNewUserRank::class.java).post(rankEvent)
            }
            19 -> {
                val rankEvent = EventOpenNewUserRank(2)
                LiveEventBus.get(EventOpenNewUserRank::class.java).post(rankEvent)
            }
            20 -> {
                val obj = EventOpenNewWeb("#/userTask")
                LiveEventBus.get(EventOpenNewWeb::class.java).post(obj)
            }
            21 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, RoomModeRuleDialog(activity), 12)
            }
            22 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, HelpDialog(activity))
            }
            23 -> {
                val current = ErrorReporter.getTopActivity() ?: return
                PopupHelper.showPopupWithOptions(current, GatherRuleDialog(current))
            }
            24 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, ManagerRuleDialog(activity))
            }
            25 -> {
            }
            26 -> {
                val vipEvent = EventOpenVipF(3)
                LiveEventBus.get(EventOpenVipF::class.java).post(vipEvent)
            }
            27 -> {
                // The handler is set as the dialog's callback before the dialog is shown.
                val handler = EventHandlerFunction(12)
                val activity = ResourceUtils.getTopActivity()!!
                val rewardDialog = RankRewardDialog(activity)
                rewardDialog.callback = handler
                PopupHelper.showPopupWithOptions(activity, rewardDialog)
            }
            28 -> {
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, RoomGameDialog(activity), 12)
            }
            else ->{

            }

        }
    }
}

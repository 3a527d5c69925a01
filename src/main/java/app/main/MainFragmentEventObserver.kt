/*
 * Reacts to LiveEventBus events for MainFragment, with kind choosing which event type the value is
 * cast to and how it is handled; a kind that does not match the posted type throws
 * ClassCastException. Most branches open a screen on the main activity, often after posting
 * EventDismissAllDialog so open popups close first. Others show or hide loading, refresh the
 * wallet and badges, or start network calls whose answers come back through NoticeListCallback,
 * ActionCallback and RequestCallback. The top-up and web-share dialogs are stored in
 * presenter.tabFragment and presenter.purchaseHelper, so later events can update them or avoid
 * opening a second one.
 */
package app.main

import app.task.RequestSigner

import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.lifecycle.Observer
import app.animation.QueuedDialogLauncher
import app.binding.SwitchableItemBinding
import app.databinding.DialogTopUpBinding
import app.callback.ActionCallback
import app.chat.LambdaDispatcher
import app.chat2.ChatFragment
import util.ActivityStack
import app.util.ToastUtils
import app.country.ActionHolder
import app.event.dispatch.PopupHelper
import app.dispatch.SwitchAction
import app.factory.UserProfileFragment
import app.family.ui.FamilyApplyListFragment
import app.handler.LocaleUtils
import app.heartbeat.ErrorCallback
import net.rentarex.HttpRequestFactory
import app.json.AppDispatchers
import app.lifecycle.LifecycleBinder
import fragments.FragmentFinder
import app.net.FamilyApi
import app.network.HttpManager
import notice.chat.NoticeChatFragment
import notice.chat.NoticeChatLoader
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.share.WebShareDialog
import app.vap.LoginStore
import app.svip.SVipMainFragment
import app.tabs.NewUserRankFragment
import callback.RequestCallback
import app.topup.TopUpDialog
import app.util2.AppUtils
import app.ui.tabs.WalletFragment
import app.session.UserSession
import vip.VipFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.utils.DownloadFileUtils
import com.pridera.common.EventShowAppSettingDialog
import com.pridera.other.nimkit.EventYXConversationChange
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.home.event.EventOpenNewUserRank
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.global.EventCheckNoticeRedPoint
import com.nw.nawa.voice.global.EventDismissAllDialog
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.global.EventGo2NoticeChat
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventOpenAppRank
import com.nw.nawa.voice.global.EventOpenFamilyApply
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenSvipRank
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventOpenVipF
import com.nw.nawa.voice.global.EventPayResult
import com.nw.nawa.voice.global.EventShowCommonLoading
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.global.EventSplashDismiss
import com.nw.nawa.voice.manager.socketio.EventReceiveNoticeMsg
import com.nw.nawa.voice.manager.socketio.SocketConnectSuccess
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import com.nw.nawa.voice.webview.web.EventShareToWhatsApp
import com.nw.nawa.voice.webview.web.EventWeb
import app.common.Logger2

/**
 * presenter is the MainFragment whose state and screens are changed. kind runs from 0 to 25, and
 * any other value is handled as EventOpenNewWeb.
 */
class MainFragmentEventObserver(
    val presenter: MainFragment,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val e: EventOpenTopUp = value as EventOpenTopUp
                // The dialog form opens a TopUpDialog over the top activity with no
                // remaining-balance tip and stores it, so case 9 can refresh its diamond count.
                // The page form closes dialogs and shows WalletFragment instead. Both forms throw
                // on the !! when no activity is available.
                if (e.isDialog) {
                    val activity = ActivityStack.topActivity()!!
                    val dialog = TopUpDialog(activity)
                    dialog.showTip = false
                    dialog.balance = 0L
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                    presenter.tabFragment = dialog
                } else {
                    LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                    presenter.getMainActivity()!!.showFragment(WalletFragment())
                }
            }
            1 -> {
                val e: EventOpenNewUserRank = value as EventOpenNewUserRank
                val page = e.page
                val fragment = NewUserRankFragment()
                fragment.selectedTab = page
                presenter.showFragment(fragment)
            }
            2 -> {
                val e: EventShowCommonLoading = value as EventShowCommonLoading
                presenter.showLoading(e.isCancelTouchOutSide)
            }
            3 -> {
                value as EventDismissCommonLoading
                presenter.dismissLoading()
            }
            4 -> {
                val e: EventPayResult = value as EventPayResult
                // Only result 1 triggers a wallet query and an updateCoin EventWeb that tells web
                // pages to refresh; other results are ignored.
                if (e.result == 1) {
                    AppUtils.queryWallet(presenter.viewLifecycleOwner)
                    LiveEventBus.get(EventWeb::class.java).post(EventWeb("updateCoin"))
                }
            }
            5 -> {
                value as EventSplashDismiss
                presenter.checkVersion()
                // After the splash closes, a pending room id takes precedence over a pending url.
                // An id of 0 or below falls back to the url, and an empty url does nothing.
                val roomId: Int = LoginStore.pendingRoomId
                if (roomId > 0) {
                    LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(roomId))
                } else if (LoginStore.pendingUrl.isNotEmpty()) {
                    val url = LoginStore.pendingUrl
                    LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb(url))
                }
                // Both pending values are cleared whichever path ran, so a later
                // EventSplashDismiss finds nothing pending.
                LoginStore.pendingRoomId = 0
                LoginStore.pendingUrl = ""
            }
            6 -> {
                value as EventLeaveRoom
                // The room is left from here only when the top fragment of the parent manager is
                // not a VoiceRoomFragment.
                if (FragmentFinder.getTopFragment(presenter.parentFragmentManager, 0) !is VoiceRoomFragment) {
                    VoiceRoomManager.leaveRoom()
                }
            }
            7 -> {
                val e: EventReceiveNoticeMsg = value as EventReceiveNoticeMsg
                // A null langList makes the notice apply to every language; otherwise the list
                // must contain the app language. The badge is marked and refreshed even when the
                // message fragment is absent.
                if (e.msg.langList == null ||
                    e.msg.langList.contains(LocaleUtils.getAppLanguage())
                ) {
                    val msgFragment = presenter.msgFragment
                    if (msgFragment != null) {
                        msgFragment.updateNotice(mutableListOf(e.msg), true)
                    }
                    presenter.hasNewNotice = true
                    presenter.updateMsgBadge()
                }
            }
            8 -> {
                value as EventShowAppSettingDialog
                presenter.showWaitingDialog()
            }
            9 -> {
                value as EventOnWalletChange
                // Refreshes the balance in two places: the level item of the queued dialog that is
                // showing, and the diamond text of the top-up dialog stored by cases 0 and 13.
                // Each update is skipped when its dialog is absent, hidden or has no item or
                // binding.
                val current = QueuedDialogLauncher.currentDialog
                if (current != null && current.isShowing) {
                    val dialog = QueuedDialogLauncher.currentDialog
                    if (dialog != null && dialog.isShowing) {
                        val item = dialog.customLevelController
                        if (item != null) {
                            val binding: SwitchableItemBinding = item.binding as SwitchableItemBinding
                            binding.titleText.text = UserSession.balance().toString()
                        }
                    }
                }
                val shown = presenter.tabFragment
                if (shown != null && shown.isShowing) {
                    val helper = presenter.tabFragment
                    if (helper != null) {
                        val binding: DialogTopUpBinding? =
                            helper.mViewBinding as DialogTopUpBinding?
                        if (binding != null) {
                            binding.tvDiamonds.text = UserSession.balance().toString()
                        }
                    }
                }
            }
            10 -> {
                val e: EventOpenAppRank = value as EventOpenAppRank
                ErrorCallback.openRank(
                    presenter.getMainActivity()!!,
                    e.startPos,
                    4,
                )
            }
            11 -> {
                val e: EventOpenVipF = value as EventOpenVipF
                val support = presenter.getMainActivity()!!
                val vipLevel = e.vipLevel
                val fragment = VipFragment()
                val bundle = Bundle()
                // The level is passed in the fragment's arguments under the key defaultVipLevel.
                bundle.putInt("defaultVipLevel", vipLevel)
                fragment.arguments = bundle
                support.showFragment(fragment)
            }
            12 -> {
                val e: EventShareToWhatsApp = value as EventShareToWhatsApp
                val url = e.shareUrl
                // A null or empty shareUrl only shows a toast. Otherwise the url is saved as a
                // local file with MIME type image/png.
                if (url.isNullOrEmpty()) {
                    ToastUtils.show("Nothing Share")
                } else {
                    DownloadFileUtils.saveLocalFile(
                        presenter.context,
                        url,
                        "image/png",
                        com.netease.nimlib.session.b.h_2(14) as com.luck.picture.lib.interfaces.OnCallbackListener<String>,
                    )
                }
            }
            13 -> {
                val e: EventShowTopUpDialog = value as EventShowTopUpDialog
                // Unlike case 0, this popup takes the tip flag and balance from the event. It
                // replaces presenter.tabFragment, so case 9 then updates only this newest dialog.
                val showRemain = e.isShowRemain
                val remainCoin = e.remainCoin
                val activity = ActivityStack.topActivity()!!
                val dialog = TopUpDialog(activity)
                dialog.showTip = showRemain
                dialog.balance = remainCoin
                PopupHelper.showPopupDefault(activity, dialog, 12)
                presenter.tabFragment = dialog
            }
            14 -> {
                value as EventCheckNoticeRedPoint
                // Cases 14 and 15 both load the notice list. Kind 1 here updates the red point and
                // badge directly, while kind 0 after a socket connect sends the recount through
                // AppDispatchers. This load is bound to the view lifecycle owner, and case 15
                // binds to the fragment itself.
                NoticeChatLoader.loadList(
                    presenter.viewLifecycleOwner,
                    NoticeListCallback(presenter, 1),
                )
            }
            15 -> {
                value as SocketConnectSuccess
                NoticeChatLoader.loadList(
                    presenter,
                    NoticeListCallback(presenter, 0),
                )
            }
            16 -> {
                value as EventOpenWebShareDialog
                val current = presenter.purchaseHelper
                // A new share dialog opens only when none is stored or the stored one is hidden,
                // so repeated events do not stack dialogs. ThemeAndVersionHandler kind 0 receives
                // its callback.
                if (current == null || !current.isShowing) {
                    val listener = ThemeAndVersionHandler(presenter, 0)
                    val activity = ActivityStack.topActivity()!!
                    val dialog = WebShareDialog(activity)
                    dialog.callback = listener
                    PopupHelper.showPopupDefault(activity, dialog, 8)
                    presenter.purchaseHelper = dialog
                }
            }
            17 -> {
                val e: EventOpenFamilyApply = value as EventOpenFamilyApply
                // Dialogs are closed before the family apply list for e.familyId is shown.
                LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                val support = presenter.getMainActivity()!!
                val familyId = e.familyId
                val fragment = FamilyApplyListFragment()
                fragment.familyId = familyId
                support.showFragment(fragment)
            }
            18 -> {
                val e: EventOpenUserProfile = value as EventOpenUserProfile
                // A uid of 0 or below is ignored.
                if (e.uid > 0) {
                    LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                    val support = presenter.getMainActivity()!!
                    val uid = e.uid
                    val fragment = UserProfileFragment()
                    val bundle = Bundle()
                    bundle.putInt("uid", uid)
                    fragment.arguments = bundle
                    // How the profile opens depends on the room screen. With no VoiceRoomFragment
                    // found, it starts with mode 2. Otherwise it either starts with mode 1 or
                    // calls startWithPopTo with VoiceRoomFragment.
                    val roomFragment: VoiceRoomFragment? = support.findFragment(VoiceRoomFragment::class.java)
                    if (roomFragment == null) {
                        support.startFragment(fragment, 2)
                    } else if (support.equals(roomFragment)) {
                        support.startFragment(fragment, 1)
                    } else {
                        support.startWithPopTo(fragment, VoiceRoomFragment::class.java)
                    }
                }
            }
            19 -> {
                val e: EventOpenSvipRank = value as EventOpenSvipRank
                val support = presenter.getMainActivity()!!
                val year = e.year
                val fragment = SVipMainFragment()
                val bundle = Bundle()
                // The SVIP screen opens with currentPage 1 and the event's year as a string
                // argument.
                bundle.putInt("currentPage", 1)
                bundle.putString("year", year)
                fragment.arguments = bundle
                support.showFragment(fragment)
            }
            20 -> {
                val e: EventGo2Chat = value as EventGo2Chat
                LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                val support = presenter.getMainActivity()!!
                val uid = e.uid
                val fragment = ChatFragment()
                val bundle = Bundle()
                // The chat partner goes in the arguments under userId, and the chat starts with
                // mode 1.
                bundle.putInt("userId", uid)
                fragment.arguments = bundle
                support.startFragment(fragment, 1)
            }
            21 -> {
                val e: EventGo2GroupChat = value as EventGo2GroupChat
                LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                // Shows loading before asking /family/checkFamilyChat about the family.
                // LambdaDispatcher 27 keeps the fragment and the event, so it can act on the
                // answer delivered through RequestCallback 23.
                presenter.showLoading(true)
                val owner = presenter.viewLifecycleOwner
                val familyId = e.familyId
                val handler = LambdaDispatcher(27, presenter, e)
                val params = arrayMapOf<String, Any>("familyId" to familyId)
                val callback = RequestCallback(23, handler)
                // The order matters: the manager is prepared, then RequestSigner.sign gets params
                // with the common params and the key name sn, then the GET request is built and
                // prepared. Only after that are params encoded for the parser.
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/checkFamilyChat")
                val request = HttpRequestFactory.get("/family/checkFamilyChat")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                // The request is bound to the view lifecycle owner. Success and error both route
                // to the same RequestCallback.
                LifecycleBinder.bind(
                    request.toObservable(RequestSigner.createParser(request.param, "data", data, Any::class.java, false)),
                    owner,
                ).subscribe(b_2(13, callback), b_2(14, callback))
            }
            22 -> {
                val e: EventOpenFamilyDetail = value as EventOpenFamilyDetail
                // Loading is shown here, and ActionCallback 21 with the fragment handles the
                // family detail answer for e.familyOwnerId.
                presenter.showLoading(true)
                FamilyApi.getFamilyDetail(
                    presenter.viewLifecycleOwner,
                    e.familyOwnerId,
                    ActionCallback(21, presenter),
                )
            }
            23 -> {
                val e: EventGo2NoticeChat = value as EventGo2NoticeChat
                LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                // Dialogs are closed and the notice chat opens with its noticeType in the
                // arguments.
                val support = presenter.getMainActivity()!!
                val noticeType = e.noticeType
                val fragment = NoticeChatFragment()
                val bundle = Bundle()
                bundle.putInt("noticeType", noticeType)
                fragment.arguments = bundle
                support.showFragment(fragment)
            }
            24 -> {
                val e: EventEnterRoom = value as EventEnterRoom
                // A room uid of 0 or below is ignored; valid joins close dialogs first and pass
                // source 28.
                if (e.roomUid > 0) {
                    LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                    VoiceRoomManager.joinRoom(presenter, e.roomUid, source = 28)
                }
            }
            25 -> {
                value as EventYXConversationChange
                val first = MsgBadgeTask(presenter, 1)
                val second = MsgBadgeTask(presenter, 2)
                // Dispatches MsgBadgeTask kinds 1 and 2 as a pair through SwitchAction 21.
                AppDispatchers.execute(SwitchAction(21, first, second))
            }
            else -> {
                // Handles every kind other than 0 through 25. A null or empty webUrl is ignored;
                // otherwise dialogs close and the page opens with e.params.
                val e: EventOpenNewWeb = value as EventOpenNewWeb
                val url: String? = e.webUrl
                if (!url.isNullOrEmpty()) {
                    LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                    ActionHolder.showWebPage(
                        presenter,
                        e.webUrl,
                        e.params,
                    )
                }
            }
        }
    }
}

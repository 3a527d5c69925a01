/*
 * Handles room events for a VoiceRoomFragment, with the observer's kind choosing which single
 * event class onChanged casts to and how it acts. Kinds 0, 1 and 10 share fragment.pendingCount:
 * kind 10 zeroes it when a combo gift is started, kind 0 counts each qualifying send, and kind 1
 * turns the count into one lucky-gift message and zeroes it again. Kinds 6 and 14 build signed
 * parameters and fire requests bound to the fragment's view lifecycle, passing results to
 * DispatchConsumer and errors to ErrorConsumer. Kinds 9 and the final branch queue a
 * CommonBannerEntity on the banner controller, then ask it to show the next banner.
 */
package app.room.event

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.views.CombViews
import app.callback.RoomCallback
import app.dialog.preview.ViewClickDispatcher
import params.ParamMap
import app.util.ToastUtils
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import dispatch.LambdaDispatcher
import app.params.ParamsFactory
import app.progress.ProgressChangeHandler
import app.request.RequestHelper
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.socket.AppState
import app.room.socket.NamedTask
import app.error.ErrorConsumer
import app.rx.DispatchConsumer
import app.task.RequestSigner
import vip.VipApi
import app.json.AppDispatchers
import app.touch.TouchHandler
import fragments.FragmentFinder
import app.session.UserSession
import app.view.ViewFinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventRenewToken
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import com.nw.nawa.voice.business.room.entity.AgoraTokenEntity
import com.nw.nawa.voice.business.room.event.EventClickSendGift
import com.nw.nawa.voice.business.room.event.EventCombHide
import com.nw.nawa.voice.business.room.event.EventHandleApply
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.business.room.fighter.event.EventReleaseFighter
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanBanner
import com.nw.nawa.voice.global.EventClearBanner
import com.nw.nawa.voice.global.EventDismissAllDialog
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventShowAiTe
import com.nw.nawa.voice.global.EventShowAnniversary
import com.nw.nawa.voice.global.EventShowCelebrate
import com.nw.nawa.voice.manager.socketio.EventReceiveLeaveRoom
import com.nw.nawa.voice.manager.socketio.EventRoomUpgradeBanner
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveMixCombGift
import com.nw.nawa.voice.manager.socketio.entity.TargetUserEntity
import com.nw.nawa.voice.weight.CircleProgressView
import seat.ui.SeatUIEntity
import app.network.HttpManager
import app.common.Logger2
import com.nw.nawa.voice.R

/**
 * Each instance must be registered for exactly the event class its kind expects, because onChanged
 * casts without checking.
 */
class RoomEventObserver(
    val fragment: VoiceRoomFragment,
    val kind: Int,
) : Observer<Any> {

    /**
     * Any value of the wrong class for this kind ends in a ClassCastException at the cast in its
     * branch.
     */
    override fun onChanged(value: Any) {
        val `it` = value
        when (kind) {
            0 -> {
                val event = `it` as EventSendGiftSuccess
                when (event.data.gift?.giftType) {
                    // Only gift types 20 and 27 count toward the combo; three such successful
                    // sends leave pendingCount at 3.
                    20, 27 -> {
                        fragment.pendingCount++
                    }
                }
            }
            1 -> {
                `it` as EventCombHide
                // A combo hide with nothing pending returns here, so no empty lucky-gift message
                // is posted.
                if(fragment.pendingCount ==0) return
                val selectedMember = RoomStateManager.selectedMember
                // With no selected member, the targets are all active mic members. Otherwise the
                // target is only the selected member, and only if its isSelect flag is set, so a
                // selected member without the flag gives an empty list.
                val memberList = if (selectedMember == null) {
                    RoomStateManager.getActiveMicMembers()
                } else {
                    arrayListOf<SeatUIEntity?>(selectedMember).filter { it != null && it.isSelect }
                }
                val sendUsers = mutableListOf<TargetUserEntity>()
                if (memberList.isNotEmpty()) {
                    // Null entries still become targets, with a null nick and uid 0.
                    memberList.forEach {
                        sendUsers.add(
                            TargetUserEntity(
                                nick = it?.name,
                                uid = it?.uid ?: 0
                            )
                        )
                    }
                }
                // When no member qualified, the current mic queue is copied in as the target list.
                // If the queue is also empty, the gift goes out with no targets.
                if (sendUsers.isEmpty()) {
                    val curQueue = RoomStateManager.micQueue
                    if (curQueue.isNotEmpty()) {
                        sendUsers.clear()
                        sendUsers.addAll(curQueue)
                    }
                }
                val entity = ReceiveGiftEntity(
                    RoomStateManager.getRoomOwnerUid(),
                    allInRoom = RoomStateManager.muted,
                    gift = GiftManager.defaultGift,
                    targetUsers = sendUsers
                )
                // The gift count is pendingCount times GiftManager.defaultGiftType; for example, 3
                // pending sends with a value of 10 give 30.
                entity.giftNum = fragment.pendingCount * GiftManager.defaultGiftType
                val appState = AppState.getInstance()
                val luckyGift = ReceiveMixCombGift(entity, UserSession.userInfo)
                // The message is posted as a NamedTask with the key "EVENT_LUCKY_GIFT_MSG". The
                // count is then zeroed so the next combo starts from nothing.
                AppDispatchers.execute(NamedTask(appState, luckyGift, "EVENT_LUCKY_GIFT_MSG", 1))
                fragment.pendingCount = 0
            }
            2 -> {
                `it` as EventShowCelebrate
                fragment.hideFighterPanel()
            }
            3 -> {
                `it` as EventShowAnniversary
                fragment.hideFighterPanel()
            }
            4 -> {
                val event = `it` as EventReceiveLeaveRoom
                // The info panel and float entry belong to the view, so a leave notice that
                // arrives after the view is detached is dropped.
                if (!fragment.isViewDetached()) {
                    fragment.infoPanel?.onEnterRoom(event.data)
                    fragment.refreshFloatEntry()
                }
            }
            5 -> {
                `it` as EventShowAiTe
                // The input dialog opens prefilled with "@" followed by the event's nick.
                fragment.showInputDialog("@${it.nick}")
            }
            6 -> {
                `it` as EventRenewToken
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The token response is handed to RoomCallback kind 23 through the consumers
                // created below with kind 13.
                val callback = RoomCallback(23)
                val params = ParamsFactory.create(0, false)
                // The common parameters are added and signed under the "sn" key before the
                // parameters are encoded into the request.
                RequestHelper.putSignedParams(params, RequestSigner.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/getRoomToken")
                val request = HttpRequestFactory.get("/room/stream/getRoomToken")
                request.prepare()
                val paramsJson = HttpManager.encodeParams(params)
                // Binding to viewLifecycleOwner ties the subscription to the view. The parser
                // reads the "data" field as an AgoraTokenEntity.
                LifecycleBinder.bind(
                    request.toObservable(
                        RequestSigner.createParser(request.param, "data", paramsJson, AgoraTokenEntity::class.java, false)
                    ),
                    viewLifecycleOwner
                ).subscribe(DispatchConsumer(13, callback), ErrorConsumer(13, callback))
            }
            7 -> {
                `it` as EventFighterOpen
                fragment.showNextFighterBox()
            }
            8 -> {
                `it` as EventReleaseFighter
                fragment.fighterPanel?.reset()
            }
            9 -> {
                val event = `it` as EventExpandBeanBanner
                // A banner is queued only for room banners, while the fragment is neither hidden
                // nor destroyed, and only when switch "1" is on.
                if (event.isRoom && !fragment.isHiddenOrDestroyed() && VipApi.isSwitchOn("1")) {
                    fragment.bannerController?.apply {
                        val entity = CommonBannerEntity(expandBeanData = event.bannerEntity)
                        // The entity is queued first, so showNextBanner can pick it up or keep it
                        // behind a banner already showing.
                        pendingQueue.offer(entity)
                        showNextBanner()
                    }
                }
            }
            10 -> {
                `it` as EventClickSendGift
                // The price is the gift's goldPrice times defaultGiftType, and the combo starts
                // only if the balance covers it.
                val price = it.giftRes.goldPrice * GiftManager.defaultGiftType
                if ((it.giftRes?.giftType == 20 || it.giftRes?.giftType == 27) && UserSession.balance() >= price) {
                    val dialog = QueuedDialogLauncher.currentDialog
                    // The dialog is dismissed while it is showing. The reference is cleared in
                    // both cases.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss()
                    }
                    // The reference is cleared even when the dialog was not showing, so a stale
                    // dialog is never reused.
                    QueuedDialogLauncher.currentDialog = null
                    // The count is zeroed so kind 0 counts this combo's sends from the start.
                    fragment.pendingCount = 0
                    val box = fragment.combPanel
                    if (box != null) {
                        // The ViewStub is inflated only on the first combo. The inflated view is
                        // kept in holder so later events skip inflation.
                        if (box.holder == null) {
                            val view = (box.root as ViewStub).inflate()
                            box.holder = view
                            // Binds the inflated combo layout the way a generated view binding does
                            run bind@{
                                // missingId holds the ID of the next view still to be found, and
                                // each view found moves it on. If all three views are present,
                                // return@bind skips the throw.
                                var missingId = R.id.fl_comb_content
                                val content = ViewFinder.findChildViewById(R.id.fl_comb_content, view) as FrameLayout?
                                if (content != null) {
                                    missingId = R.id.iv_comb_send
                                    if (ViewFinder.findChildViewById(R.id.iv_comb_send, view) as ImageView? != null) {
                                        missingId = R.id.pv_comb_progress
                                        val progressView =
                                            ViewFinder.findChildViewById(R.id.pv_comb_progress, view) as CircleProgressView?
                                        if (progressView != null) {
                                            val root = view as FrameLayout
                                            box.header = CombViews(root, content, progressView, 13, false)
                                            root.setOnClickListener(ViewClickDispatcher(25, box))
                                            return@bind
                                        }
                                    }
                                }
                                // The exception message names the resource of the first required
                                // child that was not found.
                                val resourceName = view.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                        // Each qualifying event reattaches the progress listener and touch
                        // handler, restarts the progress animation and makes the panel visible.
                        val binding = box.header as CombViews?
                        if (binding != null) {
                            (binding.progressView as CircleProgressView).setOnChangeListener(ProgressChangeHandler(7, box))
                            box.animateCombProgress()
                            (binding.root as FrameLayout).visibility = View.VISIBLE
                            (binding.content as FrameLayout).setOnTouchListener(TouchHandler(2, box))
                        }
                    }
                }
            }
            11 -> {
                val event = `it` as EventClearBanner
                // Both the combo panel and the banners of the event's type are cleared.
                fragment.combPanel?.resetByKind()
                fragment.bannerController?.clearBannersOfType(event.type)
            }
            12 -> {
                val event = `it` as EventLeaveRoom
                // A toast appears only when the event carries a message.
                if (event.toastMsg.isNotEmpty()) {
                    ToastUtils.show(event.toastMsg)
                }
                fragment.needRefresh = true
                // When another fragment sits on top, the back stack is popped back to the room
                // fragment before the room is left.
                if (FragmentFinder.getTopFragment(
                        fragment.parentFragmentManager,
                        0
                    ) !is VoiceRoomFragment
                ) {
                    fragment.popTo(VoiceRoomFragment::class.java)
                }
                VoiceRoomManager.leaveRoom()

                // After the room is left, every dialog is dismissed through the event bus and
                // running effects are cleared.
                LiveEventBus.get(EventDismissAllDialog::class.java).post(EventDismissAllDialog())
                fragment.clearEffects()
            }
            13 -> {
                val event = `it` as EventForegroundChange
                // Effects are cleared only when the app moves to the background; returning to the
                // foreground does nothing here.
                if (!event.isOnForeground) {
                    fragment.clearEffects()
                }
            }
            14 -> {
                val event = `it` as EventHandleApply
                // An apply number of 0 returns at once, so no request is sent.
                if (event.applyNo == 0L) return
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val applyNo = event.applyNo
                val agree = event.isAgree
                val callback = LambdaDispatcher(7, event)
                val roomUid: Int = RoomStateManager.getRoomOwnerUid()
                // The operType is "agree" or "refuse", depending on the event's isAgree flag.
                val params = ParamMap.of(
                    "roomUid" to roomUid,
                    "applyNo" to applyNo,
                    "operType" to if (agree) "agree" else "refuse"
                )
                HttpManager.prepare(false)
                RequestHelper.putSignedParams(params, RequestSigner.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/mic/handle/apply")
                // The POST takes the signed parameters and parses the response as Any. Its result
                // and error both reach the LambdaDispatcher built around the event.
                app.text.CommonUtils.subscribeWithLifecycle(
                    HttpRequestFactory.post("/room/stream/mic/handle/apply"),
                    params,
                    Any::class.java,
                    false,
                    viewLifecycleOwner
                ).subscribe(DispatchConsumer(7, callback), ErrorConsumer(7, callback))
            }
            else -> {
                val event = `it` as EventRoomUpgradeBanner
                // This branch queues an unlock-gift banner, gated by switch "0" instead of the "1"
                // used for expand-bean banners.
                if (!fragment.isHiddenOrDestroyed() && VipApi.isSwitchOn("0")) {
                    fragment.bannerController?.apply {
                        val entity = CommonBannerEntity(unLockGift = event.data)
                        pendingQueue.offer(entity)
                        showNextBanner()
                    }
                }
            }
        }
    }
}

package app.animation

import app.callback.CallbackInterface
import callback.ResultCallback

import app.binding.RoomEditBinding
import app.binding.RoomManagerListBinding
import app.binding.RoomBlackListBinding
import app.binding.ApplyUpMicListBinding

import app.util.ToastUtils
import app.util.ResourceUtils

import app.ui.dialog.ListUpdateCallback

import app.room.ui.SelectionPanel

import app.room.adapter.UserInfoAdapter

import app.room.callback.RoomStateManager

import dialog.mic.ApplyUpMicListDialog

import app.room.event.VoiceRoomFragment

import app.room.ui3.RoomBlackListFragment
import app.room.ui3.RoomEditFragment
import app.room.ui3.RoomManagerListFragment

import app.egg.ActionCallback

import app.topup.ResultDispatcher

import app.dispatch.SwitchAction

import app.json.AppDispatchers

import app.image.ImageLoader

import prefs.PreferenceStore

import app.room.online.OnlinePeopleDialog

import app.binding.apply.RoomGiftOverlay

import app.collections.ListUtils

import app.util.pair.UnitValue

import app.util4.LinearBarcodeWriter

import app.session.UserSession

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.gift.content.entity.SendGiftSuccessEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.business.home.entity.HomeDataEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.room.entity.ManagerListEntity
import com.nw.nawa.voice.business.room.event.EventUpdateGiftPackage
import com.nw.nawa.voice.business.room.game.egg.entity.EggResultEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.ExpandBeanResultEntity
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.R

/**
 * Result callback shared by several screens; [id] selects which handler runs on the
 * (code or data, result, message) triple.
 */
class LambdaDispatcher(
    val capture: Any?,
    val flag: Boolean,
    val id: Int,
) : CallbackInterface {

    /**
     * Takes the same three values with flag first and passes them to the primary constructor in
     * its order, so either argument order builds the same dispatcher.
     */
    constructor(flag: Boolean, capture: Any?, id: Int) : this(capture, flag, id)

    /**
     * Each branch casts the three arguments to the types its id expects, so arguments of other
     * types throw ClassCastException. Every branch returns UnitValue.INSTANCE. Any id outside 0 to
     * 9 falls through to the online-members branch at the end.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (id) {
            0 -> {
                // Branch 0 handles a gift-send result. Capture is the GiftEntity that was sent,
                // first is the status code, second is the success payload (nullable) and third is
                // the message.
                val giftCallback = capture as GiftEntity
                val code = first as Int
                val success = second as SendGiftSuccessEntity?
                val message = third as String

                when (code) {
                    200 -> {
                        val gift = success?.gift
                        // Only when the gift type is 25 and the payload carries a gift is the
                        // gift-package amount updated by event, with no gold deducted locally.
                        // Every other 200 result subtracts the gold cost from the cached balance.
                        if (GiftManager.currentGiftType == 25 && success != null && gift != null) {
                            val event = EventUpdateGiftPackage(success.giftId, gift.giftPurseAmount)
                            LiveEventBus.get(EventUpdateGiftPackage::class.java).post(event)
                        } else {
                            // Without a gift the price is 0, so the unchanged balance is saved
                            // again and the wallet event is still posted. For example, a balance
                            // of 500 and a goldCost of 120 give 380, which is stored under
                            // "MY_WALLET" and then announced.
                            val price = gift?.goldCost ?: 0
                            val balance = UserSession.balance()
                            val updated = balance - price
                            // If the deduction would go below zero, for example a balance of 50
                            // and a cost of 120, the stored wallet is not written and no wallet
                            // event is posted.
                            if (updated >= 0) {
                                val user = UserSession.getWallet()
                                if (user != null) {
                                    user.goldNum = updated
                                    PreferenceStore.putObject(user, "MY_WALLET")
                                }
                                val walletEvent = EventOnWalletChange()
                                LiveEventBus.get(EventOnWalletChange::class.java).post(walletEvent)
                            }
                        }
                        // The SwitchAction runnable is queued on AppDispatchers only when flag is
                        // set and a payload exists.
                        if (flag && success != null) {
                            AppDispatchers.execute(SwitchAction(1, success, giftCallback) as Runnable)
                        }
                        // When the payload says removeMyself, kick mode is turned off and the
                        // first visible member is deselected. These are the same steps as code
                        // 8013, but without a toast.
                        if (success?.removeMyself == true) {
                            RoomStateManager.kickEnabled = false
                            RoomStateManager.findFirstVisibleMember()?.isSelect = false
                            val room = QueuedDialogLauncher.currentDialog
                            // The level binder's selection is cleared only when the current dialog
                            // is showing and no member is selected. The dialog is read and its
                            // visibility checked again just before selectEntry(null).
                            if (room != null && room.isShow() && RoomStateManager.selectedMember == null) {
                                val activeRoom = QueuedDialogLauncher.currentDialog
                                if (activeRoom != null && activeRoom.isShow()) {
                                    activeRoom.levelBinder?.let {
                                        it.selectEntry(null)
                                    }
                                }
                            }
                        }
                        // The gift-success event is posted last, after the wallet and kick-state
                        // updates, and only when a payload exists.
                        if (success != null) {
                            LiveEventBus.get(EventSendGiftSuccess::class.java)
                                .post(EventSendGiftSuccess(success))
                        }
                    }
                    2103 -> {
                        ToastUtils.show(R.string.gift_balance_not_enough)
                        // The multiplier is 1 when a member is selected. Otherwise, when muted, it
                        // is currentTab, or currentTab - 1 if kick mode is off. If not muted, it
                        // is the number of active mic members. Example: goldPrice 10,
                        // defaultGiftType 3 and 4 mic members give a cost of 120. A balance of 50
                        // then gives a shortfall of 70 for the top-up dialog.
                        val countMultiplier = if (RoomStateManager.selectedMember != null) {
                            1
                        } else {
                            if (RoomStateManager.muted) {
                                if (RoomStateManager.kickEnabled) RoomStateManager.currentTab else RoomStateManager.currentTab - 1
                            } else {
                                RoomStateManager.getActiveMicMembers().size
                            }
                        }
                        val cost = giftCallback.goldPrice * GiftManager.defaultGiftType * countMultiplier
                        // The shortfall is sent exactly as computed, with no lower bound applied.
                        val shortfall = cost - UserSession.balance()
                        val event = EventShowTopUpDialog(true, shortfall)
                        LiveEventBus.get(EventShowTopUpDialog::class.java).post(event)
                    }
                    // Code 8013 shows its toast and then leaves kick mode with the same deselect
                    // steps as removeMyself.
                    8013 -> {
                        ToastUtils.show(R.string.room_kick_mode_off)
                        RoomStateManager.kickEnabled = false
                        RoomStateManager.findFirstVisibleMember()?.isSelect = false
                        val room = QueuedDialogLauncher.currentDialog
                        if (room != null && room.isShow() && RoomStateManager.selectedMember == null) {
                            val activeRoom = QueuedDialogLauncher.currentDialog
                            if (activeRoom != null && activeRoom.isShow()) {
                                activeRoom.levelBinder?.let {
                                    it.selectEntry(null)
                                }
                            }
                        }
                    }
                    else -> {
                        // For any other code, the server message is shown only when it is
                        // non-empty.
                        if (message.length > 0) {
                            ToastUtils.show(message)
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Branch 1 turns a HomeDataEntity page into HomeUIEntity rows and hands them, together
            // with the more-pages flag, to the ListUpdateCallback.
            1 -> {
                val callback = capture as ListUpdateCallback
                val apiState = first as Int
                val entity = second as HomeDataEntity?
                val message = third as String

                val roomList = entity?.roomVoList ?: emptyList()
                // More pages are reported only when at least 20 rooms came back. A null entity or
                // a shorter list marks the end.
                val hasMore = entity != null && roomList.isNotEmpty() && roomList.size >= 20

                // Ordinary room rows use spanCount as their uiType: 4 when the horizontal
                // home-menu preference is set, otherwise 2.
                val spanCount = if (PreferenceStore.store().getBoolean("IS_HOME_MENU_HORIZONTAL", false)) 4 else 2
                val uiItems = mutableListOf<HomeUIEntity>()

                // With flag set, room 0 becomes a uiType 1 top row, rooms 1 and 2 become ordinary
                // rows, then one banner row (uiType 3) is added if banners exist, followed by the
                // remaining rooms. Example: 5 rooms plus banners give top, r1, r2, banner, r3, r4.
                if (flag) {
                    entity?.roomVoList?.let { ListUtils.getOrNull(0, it) }?.let { top ->
                        uiItems.add(HomeUIEntity(uiType = 1, roomTopInfo = top.roomTopInfo, homeData = top))
                    }
                    entity?.roomVoList?.let { ListUtils.getOrNull(1, it) }?.let { second ->
                        uiItems.add(HomeUIEntity(uiType = spanCount, homeData = second))
                    }
                    entity?.roomVoList?.let { ListUtils.getOrNull(2, it) }?.let { third ->
                        uiItems.add(HomeUIEntity(uiType = spanCount, homeData = third))
                    }
                    val banners = entity?.bannerList
                    if (!banners.isNullOrEmpty()) {
                        uiItems.add(HomeUIEntity(uiType = 3, bannerList = banners))
                    }
                    entity?.roomVoList?.let { roomVos ->
                        if (roomVos.size > 3) {
                            // Only the rooms after the first three are appended here, because
                            // rooms 0 to 2 were placed above the banner.
                            ListUtils.drop(roomVos, 3)?.forEach { room ->
                                uiItems.add(HomeUIEntity(uiType = spanCount, homeData = room))
                            }
                        }
                    }
                } else {
                    // Without flag, every room becomes an ordinary row and the banner list is
                    // ignored.
                    entity?.roomVoList?.let { roomVos ->
                        roomVos.forEach { room ->
                            uiItems.add(HomeUIEntity(uiType = spanCount, homeData = room))
                        }
                    }
                }

                // The callback runs even for a null entity, receiving an empty list with hasMore
                // false.
                callback.invoke(uiItems, hasMore)
                return UnitValue.INSTANCE
            }
            2 -> {
                // Branch 2 receives one page of mic applications: first is the list, second says
                // whether more exist and third is the total count.
                val dialog = capture as ApplyUpMicListDialog
                val applications = first as List<*>
                val hasMore = second as Boolean
                val totalCount = third as Int

                (dialog.mViewBinding as ApplyUpMicListBinding?)?.apply {
                    val adapter = dialog.applyListAdapter
                    // If the view binding is null, nothing in this block runs, including this
                    // total-count update. The total is set before dialog.refresh() and
                    // refreshOnlineCount() are called.
                    RoomStateManager.roomInfo?.totalApplyNum = totalCount
                    dialog.refresh()
                    dialog.refreshOnlineCount()
                    dialog.micListApi?.invoke()
                    // flag replaces the adapter list and ends pull-to-refresh. Otherwise a
                    // non-empty page is appended and load-more is finished. Load-more is then
                    // enabled from the caller's hasMore value.
                    if (flag) {
                        adapter.submitList(applications)
                        refreshLayout.finishRefresh()
                    } else {
                        if (applications.isNotEmpty()) {
                            adapter.addAll(applications)
                        }
                        refreshLayout.finishLoadMore()
                    }
                    refreshLayout.setEnableLoadMore(hasMore)
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                // Branch 3 ends a gift send from the overlay. Loading is hidden on the holder,
                // cast to VoiceRoomFragment, whatever the outcome.
                val dialog = capture as RoomGiftOverlay
                val gifts = first as Int
                val message = third as String
                (dialog.holder as VoiceRoomFragment).hideLoading()
                when (gifts) {
                    200 -> {
                        // On 200, flag picks the single-send text, and no flag picks the
                        // send-to-all text.
                        val text = if (flag) R.string.gift_send_success else R.string.gift_send_success_all
                        ToastUtils.show(text)
                    }
                    else -> {
                        if (message.length > 0) {
                            ToastUtils.show(message)
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                // Branch 4 fills the blacklist page. A null result sets both counts to 0 and
                // yields an empty list.
                val dialog = capture as RoomBlackListFragment
                val state = first as Int
                val peersResult = second as ManagerListEntity?
                val message = third as String

                val newList = peersResult?.list ?: emptyList()
                (dialog.binding as RoomBlackListBinding?)?.apply {
                    dialog.remainingCount = peersResult?.curNum ?: 0
                    dialog.totalCount = peersResult?.maxNum ?: 0
                    // The title appends the counts, for example " (3/50)" when curNum is 3 and
                    // maxNum is 50.
                    tvTitle.text = ResourceUtils.getString(
                        R.string.room_black_list_title,
                        null
                    ) + " (${dialog.remainingCount}/${dialog.totalCount})"

                    if (flag) {
                        refreshLoad.finishRefresh()
                        dialog.getAdapter().submitList(newList)
                    } else {
                        refreshLoad.finishLoadMore()
                        dialog.getAdapter().addAll(newList)
                    }
                    // Load-more stays on only when the page was full. With a pageSize of 20, a
                    // page of 20 rows keeps it on, while 12 rows turn it off.
                    refreshLoad.setEnableLoadMore(newList.size >= dialog.pageSize)
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                // Branch 5 handles the cover upload. Loading is hidden first. The cover is stored
                // and loaded into ivCover only on 200 with a non-null result, with flag and 5f
                // passed on to ImageLoader.
                val dialog = capture as RoomEditFragment
                val state = first as Int
                val uploadResult = second as FileResultEntity?
                val message = third as String

                dialog.hideLoading()
                if (state == 200 && uploadResult != null) {
                    val url = uploadResult.url ?: ""
                    dialog.roomCover = url
                    (dialog.binding as RoomEditBinding?)?.let { bind ->
                        ImageLoader.loadTransformedImage(bind.ivCover, url, flag, 5f)
                    }
                } else if (message.length > 0) {
                    // A failed upload shows the server message only when it is non-empty.
                    ToastUtils.show(message)
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                // Branch 6 mirrors the blacklist branch for the manager list, reaching the adapter
                // through dialog.adapter.value cast to UserInfoAdapter.
                val dialog = capture as RoomManagerListFragment
                val state = first as Int
                val managersResult = second as ManagerListEntity?
                val message = third as String

                val newList = managersResult?.list ?: emptyList()
                val bind = dialog.binding as RoomManagerListBinding?
                bind?.apply {
                    dialog.remainingCount = managersResult?.curNum ?: 0
                    dialog.totalCount = managersResult?.maxNum ?: 0
                    tvTitle.text = ResourceUtils.getString(
                        R.string.room_managers,
                        null
                    ) + " (${dialog.remainingCount}/${dialog.totalCount})"

                    if (flag) {
                        refreshLoad.finishRefresh()
                        (dialog.adapter.value as UserInfoAdapter).submitList(newList)
                    } else {
                        refreshLoad.finishLoadMore()
                        (dialog.adapter.value as UserInfoAdapter).addAll(newList)
                    }
                    // As with the blacklist, a page shorter than pageSize turns load-more off.
                    refreshLoad.setEnableLoadMore(newList.size >= dialog.pageSize)
                }
                return UnitValue.INSTANCE
            }
            7 -> {
                // Branch 7 passes an expand-bean result to the ActionCallback.
                val callback = capture as ActionCallback
                val code = first as Int
                val gifts = second as ExpandBeanResultEntity?
                val message = third as String

                gifts?.let {
                    // The prize list is kept in the shared LinearBarcodeWriter.firstList. The
                    // entity is marked successful, with its animation set from flag, before the
                    // callback runs.
                    LinearBarcodeWriter.firstList = it.prizeItemList
                    it.isShowAnim = flag
                    it.isSuccess = true
                    callback.invoke(it)
                } ?: run {
                    // With no result, firstList is cleared, and the callback receives a failure
                    // entity carrying the code and message, with the animation off.
                    LinearBarcodeWriter.firstList = null
                    callback.invoke(
                        ExpandBeanResultEntity(isSuccess = false, isShowAnim = false, errorCode = code, errorMsg = message)
                    )
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                // Branch 8 does the same for egg results, using ResultDispatcher as the callback.
                val callback = capture as ResultDispatcher
                val code = first as Int
                val eggGifts = second as EggResultEntity?
                val message = third as String

                // Same pattern with secondList, but the failure entity leaves showAnim unset.
                eggGifts?.let {
                    LinearBarcodeWriter.secondList = it.prizeItemList
                    it.isShowAnim = flag
                    it.isSuccess = true
                    callback.invoke(it)
                } ?: run {
                    LinearBarcodeWriter.secondList = null
                    callback.invoke(
                        EggResultEntity(isSuccess = false, errorCode = code, errorMsg = message)
                    )
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                // Branch 9: capture is a one-argument function that is told whether the code was
                // 401.
                val callback = capture as (Any?) -> Any?
                val code = first as Int
                val message = third as String

                // The message is shown only for non-200 codes with a non-empty text.
                if (message.length > 0 && code != 200) {
                    ToastUtils.show(message)
                }
                // The callback runs before the stored login keys are removed, and the keys are
                // removed only when flag is false.
                callback.invoke(code == 401)
                // An expired session clears the stored login.
                if (!flag && code == 401) {
                    val prefs = PreferenceStore.store()
                    prefs.remove("LOGIN_UID")
                    prefs.remove("NASE_TOKEN")
                    prefs.remove("TICKET")
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Any remaining id expects a member list, an Int and a Boolean. It forwards them
                // with flag first to onMembersLoaded, casting the list to a mutable list of
                // UserInfoEntity without checking its elements.
                val online = capture as OnlinePeopleDialog
                val currentPage = first as List<*>
                val codeOrPage = second as Int
                val message = third as Boolean
                online.onMembersLoaded(flag, currentPage as MutableList<com.nw.nawa.voice.business.profile.entity.UserInfoEntity>, codeOrPage, message)
                return UnitValue.INSTANCE
            }
        }
    }
}

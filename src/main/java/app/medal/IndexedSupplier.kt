/*
 * Packs many small callbacks into one class: the index picks which branch invoke runs, and thisRef
 * is the one object that branch casts and works on. If thisRef is not the type that branch casts
 * to, the cast throws ClassCastException. Most branches build an adapter or a MultiTypeDelegate
 * for the object passed in and return it. The others post a LiveEventBus event, dismiss a dialog,
 * send a request, queue log files or delete a file, and return Unit. The class is both a Function0
 * and a Runnable, so one instance fits either slot, and run drops the result.
 */
package app.medal

import android.widget.ImageView
import app.bill.BillPageFragment
import app.bill.BillDayTarget
import app.util.paramMapOf
import app.ui.listener.MultiLambda1
import app.handler.CacheDirs
import app.binding.DalvoTecAddBinding
import app.animation.GiftManager
import app.animation.PredicateDispatch
import app.dialog.preview.AgencyGiftPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.home.adapter.HomeMultiTypeAdapter
import app.home.HomeTabFragment
import app.message.MultiTypeMessageAdapter
import app.log.LogUploadGuard
import app.event.dispatch.DeferredTask
import app.message.MessageCallback
import app.chat.MessageFragment
import app.network.HttpManager
import app.task.RequestSigner
import net.rentarex.HttpRequestFactory
import app.factory.UserProfileApi
import app.profile.gallery.GalleryTabDelegate
import app.profile.gallery.VehicleTabDelegate
import app.profile.tab.ProfileTabHolder
import app.profile.tab.RoomDetailItemAdapterFactory
import app.ui.holder.VehicleCardDelegate
import app.ranking.ui.RankHistoryDialog
import app.rank.ui2.RankTabAdapter
import app.tabs.NewUserRankFragment
import app.rank.newuser.adapter.NewUserTabAdapter
import app.report.ErrorReporter
import app.dalvotec.DalvoTecAddFragment
import app.dalvotec.BgResultHandler
import app.chat.dialog.GatherMemberDialog
import app.chat.dialog.MessageDialog
import app.binding.apply.RoomGiftOverlay
import app.room.RoomLevelDialog
import app.room.level.MemberListDelegate
import app.room.level.RoomTaskTabAdapter
import app.room.level.TaskTabDelegate
import app.room.level.RoomLevelTabAdapter
import app.room.adapter.RoomModeAdapter
import app.room.dialog.RoomModeDialog
import app.room.setting.RoomSettingDialog
import app.room.setting.adapter.RoomCategoryTabAdapter
import app.room.callback.RoomEventHandler
import app.room.callback.RoomStateManager
import app.rx.consumer.SuccessConsumer
import app.rx.error.ErrorConsumer
import app.session.UserSession
import app.json.AppDispatchers
import app.ui.adapter.MultiTypeHelper
import app.room.userlist.UserInfoAdapter
import app.room.userlist.UserListFragment
import app.dialog.UserReportDialog
import app.util.FileUtil
import app.util.FileWalker
import app.common.Logger2
import app.util.ToastUtils
import app.dialogs.VipPreviewDialog
import app.vip.VipSubItemDelegate
import app.ui.tabs.WalletFragment
import app.home.delegate.WalletTabBinder
import app.home.delegate.RedbeanTabBinder
import app.wallet.adapter.MultiTypeDelegate
import app.home.delegate.WalletTabDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXLogUpload
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.event.EventOnSendSelectDismiss
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.global.EventReceiveShowSVip
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.manager.socketio.entity.ReceiveMixCombGift
import com.nw.nawa.voice.manager.socketio.entity.ReceiveShowSVip
import java.io.File
import region.RegionDialog
import region.RegionPageAdapter
import kotlin.reflect.typeOf
import app.lifecycle.LifecycleBinder

/**
 * One instance runs one behaviour, fixed by index for its whole life. Indexes 0 to 29 have their
 * own branch, and any other value, negative ones included, falls to the HomeTabFragment branch.
 */
class IndexedSupplier(val index: Int, val thisRef: Any?) : Function0<Any?>, Runnable {

    /**
     * Fixes the index at 21, so invoke runs the balance check and background upload for the given
     * fragment. The binding argument is not stored.
     */
    constructor(fragment: DalvoTecAddFragment, binding: DalvoTecAddBinding) : this(21, fragment)

    /** Run as a task (an executor's Runnable): the same work, the result dropped. */
    override fun run() {
        invoke()
    }

    /**
     * Each call repeats its branch's work in full: nothing is cached, so the builder branches
     * return a new adapter on every call.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0 and 1 build the same MedalSubTabBinder type: 0 takes its fragment from a
            // MedalTabAdapter, and 1 takes it from a MedalTabDelegate.
            0 -> {
                val binding = (thisRef as MedalTabAdapter).fragment
                MedalSubTabBinder(binding)
            }

            1 -> {
                val binding = (thisRef as MedalTabDelegate).medalFragment
                MedalSubTabBinder(binding)
            }

            2 -> {
                val dialog = thisRef as VipPreviewDialog
                VipSubItemDelegate(dialog)
            }

            3 -> {
                val fragment = thisRef as MessageFragment
                MultiTypeMessageAdapter(MessageCallback(6, fragment))
            }

            4 -> {
                val fragment = thisRef as WalletFragment
                // Each item type is drawn by the delegate registered under it. MultiTypeHelper(14)
                // reads WalletTabEntity.tabId, so an item with tabId 2 is drawn by
                // RedbeanTabBinder.
                MultiTypeDelegate().apply {
                    addItemType(0, WalletTabDelegate(fragment))
                    addItemType(1, WalletTabBinder(fragment))
                    addItemType(2, RedbeanTabBinder(fragment))
                    typeFactory = MultiTypeHelper(14)
                }
            }

            5 -> {
                val dialog = thisRef as RoomLevelDialog
                MultiTypeDelegate().apply {
                    addItemType(0, RoomLevelTabAdapter(dialog))
                    addItemType(1, MemberListDelegate(dialog))
                    addItemType(2, TaskTabDelegate(dialog))
                    // MultiTypeHelper(26) maps each row to RoomLevelTabEntity.tabId, which picks
                    // one of the three delegates above.
                    typeFactory = MultiTypeHelper(26)
                }
            }

            6 -> {
                // The rotation is set back to 0 before the dismiss event is posted. The cast
                // throws if queue is not an ImageView.
                val view = (thisRef as RoomGiftOverlay).queue as ImageView
                view.rotation = 0f
                val eventOnSendSelectDismiss = EventOnSendSelectDismiss()
                LiveEventBus.get<EventOnSendSelectDismiss>(EventOnSendSelectDismiss::class.java)
                    .post(eventOnSendSelectDismiss)
                Unit
            }

            7 -> {
                val dialog = (thisRef as TaskTabDelegate).lifecycleOwner
                RoomTaskTabAdapter(dialog)
            }

            // Hands back the object it was built with, unchanged.
            8 -> thisRef

            9 -> {
                val listType = (thisRef as UserListFragment).getListType()
                UserInfoAdapter(listType)
            }

            10 -> {
                (thisRef as AgencyGiftPreviewDialog).dismiss()
                Unit
            }

            11 -> {
                (thisRef as CustomGiftPreviewDialog).dismiss()
                Unit
            }

            12 -> {
                val dialog = thisRef as RoomSettingDialog
                MultiTypeDelegate().apply {
                    // Types 0 and 1 get separate RoomCategoryTabAdapter instances built from the
                    // same dialog.
                    addItemType(0, RoomCategoryTabAdapter(dialog))
                    addItemType(1, RoomCategoryTabAdapter(dialog))
                    typeFactory = RoomDetailItemAdapterFactory(11)
                }
            }

            13 -> {
                val dialog = thisRef as RankHistoryDialog
                val showDetail = dialog.isCompact
                RankTabAdapter(dialog, showDetail)
            }

            14 -> {
                val fragment = (thisRef as VehicleTabDelegate).host
                MultiTypeDelegate().apply {
                    addItemType(0, VehicleCardDelegate(fragment))
                    addItemType(1, app.ui.holder.VehicleTabDelegate(fragment))
                    typeFactory = RoomDetailItemAdapterFactory(9)
                }
            }

            15 -> {
                val networkClient = (thisRef as ProfileTabHolder).networkClient
                // MultiTypeHelper(27) reads GalleryTabEntity.tabId. Tab ids 0, 1, 3 and 4 are
                // drawn by GalleryTabDelegate, and only tab id 2 gets VehicleTabDelegate.
                MultiTypeDelegate().apply {
                    addItemType(0, GalleryTabDelegate(networkClient))
                    addItemType(1, GalleryTabDelegate(networkClient))
                    addItemType(4, GalleryTabDelegate(networkClient))
                    addItemType(2, VehicleTabDelegate(networkClient))
                    addItemType(3, GalleryTabDelegate(networkClient))
                    typeFactory = MultiTypeHelper(27)
                }
            }

            // With no top activity, nothing is sent and no toast is shown. Otherwise the blocked
            // user's id goes out as tgUid. The request is signed under "sn" over the shared common
            // params, and the request's life is bound to that activity.
            16 -> {
                val dialog = thisRef as UserReportDialog
                val currentActivity = ErrorReporter.getTopActivity()
                if (currentActivity != null) {
                    val params = paramMapOf("tgUid" to dialog.userId)
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/blacklist/add")
                    val request = HttpRequestFactory.post("/user/blacklist/add")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(params))
                    LifecycleBinder.bind(
                        request.toObservable(Any::class.java),
                        currentActivity
                    ).subscribe(
                        SuccessConsumer(8),
                        ErrorConsumer(9)
                    )
                    // The toast appears right after subscribing, so it shows before the response
                    // arrives and whatever the outcome.
                    ToastUtils.show(
                        R.string.block_action_blacklist
                    )
                }
                Unit
            }

            17 -> {
                // A null event does nothing. runCatching swallows any failure while the file list
                // is built or queued, so this branch never throws past the cast.
                val upload = thisRef as EventYXLogUpload?
                if (upload != null) {
                    runCatching {
                        when (upload.type) {
                            2 -> {
                                val list = listOf(FileUtil.fileOf(CacheDirs.getNimDir() + "/log/nim_sdk.log"))
                                AppDispatchers.execute(DeferredTask(list, 0))
                            }

                            3 -> {
                                val list = listOf(FileUtil.fileOf(CacheDirs.getAgoraLogDir() + "/agora-rtc.log"))
                                AppDispatchers.execute(DeferredTask(list, 0))
                            }

                            // Type 4 gathers every file FileWalker(2) accepts in the log directory
                            // and then adds both SDK log files. Types 2 and 3 each send a single
                            // file.
                            4 -> {
                                val nimLog = FileUtil.fileOf(CacheDirs.getNimDir() + "/log/nim_sdk.log")
                                val agoraLog = FileUtil.fileOf(CacheDirs.getAgoraLogDir() + "/agora-rtc.log")
                                val list = FileUtil.listFiles(
                                    FileUtil.fileOf(CacheDirs.getLogDir()),
                                    FileWalker(2),
                                    false
                                )
                                list.add(nimLog)
                                list.add(agoraLog)
                                AppDispatchers.execute(DeferredTask(list, 0))
                            }

                            else -> {
                                // Any other type, 0 and 1 included, sends only the files from the
                                // log directory.
                                val list = FileUtil.listFiles(
                                    FileUtil.fileOf(CacheDirs.getLogDir()),
                                    FileWalker(2),
                                    false
                                )
                                AppDispatchers.execute(DeferredTask(list, 0))
                            }
                        }
                    }
                }
                Unit
            }

            18 -> {
                // A null file does nothing. A directory is removed through FileUtil with its
                // contents, and an existing regular file is deleted directly. A path that does not
                // exist is left alone.
                val file = thisRef as File?
                if (file != null) {
                    if (file.isDirectory) {
                        FileUtil.deleteDirectory(file)
                    } else if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
                Unit
            }

            19 -> {
                (thisRef as MultiLambda1).invoke(LogUploadGuard.pending)
                LogUploadGuard.running.getAndSet(false)
                Unit
            }

            20 -> {
                BillDayTarget(thisRef as BillPageFragment)
            }

            21 -> {
                val fragment = thisRef as DalvoTecAddFragment
                // The comparison is strict, so a balance equal to dalvoTecCoin opens the top-up
                // dialog. With no setting config the cost is 0, so any positive balance passes.
                if (UserSession.balance() > (RoomStateManager.roomSettingConfig?.dalvoTecCoin ?: 0)) {
                    fragment.showLoading(true)
                    // runCatching also catches the exception when bgFile is null, as well as
                    // anything uploadFile throws. Either way the loading view is hidden and a
                    // toast is shown, so the spinner is not left on screen.
                    val error = runCatching {
                        val bgFile = fragment.bgFile!!
                        UserProfileApi.uploadFile(fragment, bgFile, 8, BgResultHandler(fragment, 1))
                    }.exceptionOrNull()
                    if (error != null) {
                        Logger2.log(4, "DalvoTecAddF", error)
                        fragment.hideLoading()
                        ToastUtils.show(
                            R.string.room_add_member_num
                        )
                    }
                } else {
                    // When the balance is not high enough, no upload starts. The top-up dialog is
                    // requested through the event bus instead.
                    val coinDialog = EventShowTopUpDialog()
                    LiveEventBus.get<EventShowTopUpDialog>(EventShowTopUpDialog::class.java)
                        .post(coinDialog)
                }
                Unit
            }

            22 -> {
                (thisRef as RoomGiftOverlay).openRoomPanel()
                Unit
            }

            23 -> {
                RoomModeAdapter(thisRef as RoomModeDialog)
            }

            24 -> {
                NewUserTabAdapter(thisRef as NewUserRankFragment)
            }

            25 -> {
                (thisRef as GatherMemberDialog).submitSelectedMembers()
                Unit
            }

            26 -> {
                val dialog = thisRef as MessageDialog
                MultiTypeMessageAdapter(MessageCallback(11, dialog))
            }

            27 -> {
                val receiveShowSVip = thisRef as ReceiveShowSVip
                val eventReceiveShowSVip =
                    EventReceiveShowSVip(receiveShowSVip)
                LiveEventBus.get<EventReceiveShowSVip>(EventReceiveShowSVip::class.java)
                    .post(eventReceiveShowSVip)
                Unit
            }

            28 -> {
                // The chat line is posted only when both the gift and its sender are present.
                val receiveMixCombGift = thisRef as ReceiveMixCombGift
                val receiveGift = receiveMixCombGift.receiveGift
                val userInfo = receiveMixCombGift.userInfo
                if (receiveGift != null && userInfo != null) {
                    if (!GiftManager.isGiftAvailable(userInfo.uid, receiveGift.gift?.giftType ?: 0)) {
                        // If GiftManager rejects this sender for this gift type, the matching
                        // target users are removed before the check below. The gift type counts as
                        // 0 when the gift is null.
                        receiveGift.targetUsers?.removeIf(PredicateDispatch(MultiLambda1(4, userInfo), 12))
                    }
                    val targetUsers = receiveGift.targetUsers
                    // The && binds first. Example: if removeIf emptied targetUsers and allInRoom
                    // is false, nothing is posted. If allInRoom is true, the line is posted even
                    // with no targets. It also needs the gift's roomUid to be the current room.
                    if (targetUsers != null && targetUsers.isNotEmpty() || receiveGift.allInRoom) {
                        if (RoomStateManager.isCurrentRoom(receiveGift.roomUid)) {
                            RoomEventHandler.postPublicChat(
                                RoomChatItemUIEntity(
                                    4,
                                    receiveMixCombGift.userInfo?.uid ?: 0,
                                    receiveMixCombGift.userInfo,
                                    receiveMixCombGift.receiveGift
                                )
                            )
                        }
                    }
                }
                Unit
            }

            29 -> RegionPageAdapter(thisRef as RegionDialog)

            else -> {
                // Reached for every index not listed above, so thisRef must then be a
                // HomeTabFragment.
                HomeMultiTypeAdapter(thisRef as HomeTabFragment)
            }
        }
    }
}

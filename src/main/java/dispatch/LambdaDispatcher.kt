/*
 * Turns the results of asynchronous requests into UI updates and follow-up actions, using one
 * callback class whose `kind` code picks the branch. Each branch casts `target` to the object it
 * works on, such as a list callback, dialog, fragment, event or lock handle, and reads a status
 * code from `p1`, a payload from `p2` and a message from `p3`. List branches wrap or pass on the
 * payload and report whether it held at least 20 items. Status branches treat 200 as success and
 * otherwise show the message only when it is not empty. Nothing is shared between calls beyond
 * `kind` and `target`, which are fixed at construction.
 */
package dispatch

import android.view.View
import apprank.AppRankDataCallback
import app.chat.CaseDispatchLambda
import app.callback.CallbackInterface
import app.chat2.ChatAction
import app.chat2.ChatFragment
import app.click.ClickDispatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.manager.photo.PhotoBean
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.AppRankListEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.bill.entity.VelveVikConfigBean
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.home.entity.HomeItemEntity
import com.nw.nawa.voice.business.home.entity.HomeMineRoomInfo
import com.nw.nawa.voice.business.home.entity.HomeTopNewUserRankEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.home.entity.RegionGroupResultEntity
import com.nw.nawa.voice.business.home.event.EventUpdateMine
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.room.event.EventHandleApply
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.manager.socketio.entity.ReceiveRoomPic
import app.util.ToastUtils
import app.utils.CommonUtils
import app.profile.tabs.CpUserProfileClickListener
import app.binding.FragmentBinding
import app.binding.UserCardDialogBinding
import app.executor.TaskExecutor
import app.family.ui.FamilyDetailFragment
import app.ui.dialog.ListUpdateCallback
import app.home.ListLoadCallback
import app.network.HttpManager
import app.image.ImageLoader
import java.io.File
import app.collection.MapUtils
import dialog.mic.TakeMicModeDialog
import app.home.newuser.MineFragment
import app.dialogs.NavClickListener
import app.rx.Subscription
import pag.PagLoader
import app.task.RequestSigner
import app.event.dispatch.PopupHelper
import prefs.PreferenceStore
import region.RegionDialog
import net.rentarex.HttpRequestFactory
import app.topup.ResultDispatcher
import app.chat.dialog.GatherMemberDialog
import app.chat.dialog.RoomInputDialog
import app.room.ui3.RoomEditFragment
import app.session.UserSession
import app.share2.ShareLoadCallback
import app.room.socket.NamedTask
import sync.CoroutineHandle
import lifecycle.Releasable
import sync.Token
import app.medal.IndexedSupplier
import types.TypeHelper
import util.AppUtils
import app.dialog.UserCardDialog
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.common.Logger2
/**
 * Result callback whose behaviour is chosen by [kind]; [target] is the object the chosen branch works on.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?
) : CallbackInterface {

    /**
     * Builds the kind 9 dispatcher, which unlocks the given coroutine handle when invoked.
     */
    constructor(handle: CoroutineHandle, token: Token) : this(9, handle)

    /**
     * `p1` and `p3` are cast to non-null `Int` and `String` wherever a branch reads them, so a
     * null status or message there throws a cast exception. `p2` is cast to a nullable type, and
     * each branch falls back on an empty value or a null-safe path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0, 2 -> {
                // A null payload leaves `list2` empty, so the callback still fires, with an empty
                // list and a false flag.
                val list = (p2 as List<HomeItemEntity>?)
                val list2 = ArrayList<HomeUIEntity>()
                // The preference only changes the `uiType` stamped on every item: 4 when the
                // horizontal home menu is on, 2 otherwise.
                val spanCount = if (PreferenceStore.instance().getBoolean("IS_HOME_MENU_HORIZONTAL", false)) 4 else 2
                list?.forEach {
                    list2.add(HomeUIEntity(uiType = spanCount, homeData = it))
                }
                (target as ListLoadCallback).invoke(list2, list2.size >= 20)
            }

            // Same wrapping as kinds 0 and 2, but the result goes to a `ListUpdateCallback` target
            // instead of a `ListLoadCallback`.
            1, 15, 16 -> {
                val list = p2 as List<HomeItemEntity>?
                var index: Int = 2
                if (PreferenceStore.instance().getBoolean("IS_HOME_MENU_HORIZONTAL", false)) {
                    index = 4
                }
                // With 20 items the flag passed below is true, and with 19 it is false.
                val list2 = if (list == null) {
                    ArrayList<HomeUIEntity>()
                } else {
                    list.map { homeItemEntity: HomeItemEntity ->
                        HomeUIEntity(uiType = index, homeData = homeItemEntity)
                    }.toMutableList()
                }
                (target as ListUpdateCallback).invoke(list2, list2.size >= 20)
            }

            // Passes the raw items on without wrapping them, and a null payload becomes an empty
            // list with a false flag.
            11 -> {
                val list = p2 as List<Any?>?
                (target as ListUpdateCallback).invoke(list ?: ArrayList<Any?>(), (list?.size ?: 0) >= 20)
            }

            // Fills in the pair section of a user card from the first relation entry only, and
            // only while the dialog is still available and the list has at least one entry.
            3 -> {
                val dialog = target as UserCardDialog
                val list = p2 as List<CpRelationTypeEntity>?
                if (dialog.isAvailable() && !list.isNullOrEmpty()) {
                    val binding = dialog.mViewBinding as UserCardDialogBinding?
                    if (binding != null) {
                        val entity = list[0]
                        ImageLoader.loadAvatar(
                            entity.leftUser?.avatar,
                            binding.ivLeftAvatar,
                            entity.leftUser?.vipInfo?.vipLevel,
                            true,
                            0,
                            240f
                        )
                        // The trailing argument 1 here and 2 for the right avatar tell the shared
                        // listener class which side of the pair was tapped.
                        ViewUtils.setClickListener(binding.ivLeftAvatar, null, CpUserProfileClickListener(entity, 1), 3)
                        val rightAvatar = entity.rightUser?.avatar
                        // A non-empty right avatar means a partner exists, which also makes
                        // `rightUser` non-null for the `!!` uses below. Otherwise the empty-state
                        // branch runs.
                        if (!rightAvatar.isNullOrEmpty()) {
                            // Relation levels 1 to 3 pick their matching animation asset, and any
                            // other level, including 0 or a negative value, falls back to the lv0
                            // asset.
                            PagLoader.load(
                                binding.pagCp,
                                when (entity.curRelationLevel) {
                                    1 -> "assets://pag/cp_profile_lv1.pag"
                                    2 -> "assets://pag/cp_profile_lv2.pag"
                                    3 -> "assets://pag/cp_profile_lv3.pag"
                                    else -> "assets://pag/cp_profile_lv0.pag"
                                }
                            )
                            // The same level-to-image choice is made for the start and end icons,
                            // so both always show the same image.
                            binding.ivLevelStart.setImageResource(
                                when (entity.curRelationLevel) {
                                    1 -> 2131231240
                                    2 -> 2131231241
                                    3 -> 2131231242
                                    else -> 2131231239
                                }
                            )
                            binding.ivLevelStart.visibility = View.VISIBLE
                            binding.ivLevelEnd.setImageResource(
                                when (entity.curRelationLevel) {
                                    1 -> 2131231240
                                    2 -> 2131231241
                                    3 -> 2131231242
                                    else -> 2131231239
                                }
                            )
                            binding.ivLevelEnd.visibility = View.VISIBLE
                            binding.tvLevelName.text = entity.levelName.toString()
                            binding.tvLevelName.visibility = View.VISIBLE
                            binding.tvDays.text = entity.days.toString()
                            binding.groupDays.visibility = View.VISIBLE
                            // At level 3 every description is joined with two trailing spaces, so
                            // "a" and "b" give "a  b  ". Below level 3, only the viewer's own card
                            // shows progress.
                            if (entity.curRelationLevel == 3) {
                                var descText = ""
                                entity.relationDesc?.forEach {
                                    descText = descText + it.desc + "  "
                                }
                                ViewHelper.startMarquee(binding.tvRelationDesc)
                                binding.tvRelationDesc.text = descText
                                binding.tvRelationDesc.visibility = View.VISIBLE
                                // The view is set as selected so that its marquee scrolling can
                                // run.
                                binding.tvRelationDesc.isSelected = true
                                binding.tvDays.requestFocus()
                            } else if (UserSession.isSelf(dialog.userId)) {
                                // For example, a current value of 30 with 100 needed shows
                                // "30/100", with the bar's max at 100 and its progress at 30.
                                binding.tvProgress.text =
                                    entity.curLevelValue.toString() + "/" + entity.nextLevelNeedValue
                                binding.progressRelation.max = entity.nextLevelNeedValue
                                binding.progressRelation.progress = entity.curLevelValue
                                binding.layoutProgress.visibility = View.VISIBLE
                            }
                            ImageLoader.loadAvatar(
                                entity.rightUser!!.avatar,
                                binding.ivRightAvatar,
                                entity.rightUser!!.vipInfo?.vipLevel,
                                true,
                                0,
                                240f
                            )
                            ViewUtils.setClickListener(binding.ivRightAvatar, null, CpUserProfileClickListener(entity, 2), 3)
                            // Tapping the whole pair area goes through the shared click dispatcher
                            // with kind 12, carrying both the entry and the dialog.
                            ViewUtils.setClickListener(binding.layoutCp, null, ClickDispatcher(12, entity, dialog), 3)
                        } else {
                            // Empty state: the fixed images are shown, and tapping the pair area
                            // opens navigation target 15 instead.
                            binding.ivCpBackground.setImageResource(2131230892)
                            binding.layoutEmpty.visibility = View.VISIBLE
                            binding.ivRightAvatar.setImageResource(2131231250)
                            ViewUtils.setClickListener(binding.layoutCp, null, NavClickListener(15), 3)
                        }
                    }
                }
            }

            // On status 200, posts the uploaded file's URL to the log upload endpoint, then hands
            // the local file to the task executor. Any other status does nothing.
            4 -> {
                val file = target as File
                val statusCode = p1 as Int
                val fileResult = p2 as FileResultEntity?
                if (statusCode == 200) {
                    // A missing result still sends the request, with a null `url` value.
                    val url = if (fileResult != null) {
                        fileResult.url
                    } else {
                        null
                    }
                    val logMap = MapUtils.paramsOf("url" to url)
                    HttpManager.prepare(false)
                    // The parameters are signed under the "sn" key before they are built into the
                    // request, so signing has to come first.
                    RequestSigner.sign(logMap, HttpManager.commonParams, logMap, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/config/log/upload")
                    val request = HttpRequestFactory.post("/config/log/upload")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(logMap))
                    request.toObservable(TypeHelper.typeOf(Any::class, false))
                        .subscribe(Subscription(PopupHelper(3), PopupHelper(4)))
                    TaskExecutor.execute(IndexedSupplier(18, file))
                }
            }

            // Forwards the payload, which may be null, to the dispatcher unchanged.
            5 -> {
                (target as ResultDispatcher).invoke(p2 as VelveVikConfigBean?)
            }

            // On success, confirms the mode change and closes the dialog. On failure, an empty
            // message leaves the dialog open with no toast.
            6 -> {
                val dialog = target as TakeMicModeDialog
                val statusCode = p1 as Int
                val msg = p3 as String
                if (statusCode == 200) {
                    ToastUtils.show(R.string.mode_change_success_tips)
                    dialog.dismiss()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            // Reports the result of handling an apply request. On a failure with an empty message,
            // no toast is shown.
            7 -> {
                val evt = target as EventHandleApply
                val statusCode = p1 as Int
                val msg = p3 as String
                if (statusCode == 200) {
                    ToastUtils.show(R.string.handle_success)
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                    // This one failure code also posts a removal event carrying the applicant's
                    // uid, on top of any message toast.
                    if (statusCode == 201426) {
                        val removeEvent = EventRoomRemoveApply(evt.applyUid)
                        LiveEventBus.get(EventRoomRemoveApply::class.java).post(removeEvent)
                    }
                }
            }

            // Updates the "my room" card, but only while the fragment's view is attached and its
            // binding exists.
            8 -> {
                val f = target as MineFragment
                val mineInfo = p2 as HomeMineRoomInfo?
                if (!f.isViewDetached()) {
                    val fb = f.binding as FragmentBinding?
                    if (fb != null) {
                        // The click listener is set before the null check, so the card opens
                        // navigation target 16 whether or not room info arrived.
                        ViewUtils.setClickListener(fb.layoutMineRoom, null, NavClickListener(16), 3)
                        // The payload is stored even when it is null, which clears any earlier
                        // room info.
                        TypeHelper.mineRoomInfo = mineInfo
                        if (mineInfo == null) {
                            fb.ivCover.setImageResource(R.drawable.icon_room_board)
                            fb.layoutEmpty.visibility = View.VISIBLE
                            fb.groupRoomInfo.visibility = View.GONE
                        } else {
                            val mineCover = mineInfo.frontCover
                            val hasGif = mineInfo.roomLevelInfo?.privilege?.hasRoomCoverGif
                            // `hasGif` is null when either the level info or the privilege is
                            // missing.
                            ImageLoader.loadTransformedImage(fb.ivCover, mineCover, hasGif, 10.0f)
                            AppUtils.bindBadge(
                                mineInfo.themeId,
                                mineInfo.themeName,
                                mineInfo.themeIconUrl,
                                fb.ivTheme,
                                fb.tvTheme,
                                fb.layoutTheme
                            )
                            ImageLoader.loadScaledImage(mineInfo.countryIcon, fb.ivCountry)
                            fb.tvTitle.text = mineInfo.title
                            fb.tvDesc.text = mineInfo.roomDesc
                            fb.layoutEmpty.visibility = View.GONE
                            fb.groupRoomInfo.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Resets the handle's owner through the atomic updater, then unlocks it with a null
            // owner, in that order.
            9 -> {
                val handle = target as CoroutineHandle
                CoroutineHandle.ownerUpdater.set(handle, null)
                handle.unlock(null)
            }

            10 -> {
                (target as Releasable).release()
            }

            // Runs the stored action only on status 200, and otherwise shows any non-empty
            // message.
            12 -> {
                val action = target as ChatAction
                val statusCode = p1 as Int
                val msg = p3 as String
                if (statusCode == 200) {
                    action.invoke()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            // The loading indicator is dismissed first, whatever the outcome.
            13 -> {
                val f = target as ChatFragment
                val statusCode = p1 as Int
                val data = p2 as FamilyEntity?
                val msg = p3 as String
                f.dismissLoading()
                // A null entity still opens the detail page. A non-null entity opens it only when
                // `familyId` is not 0, so status 200 with `familyId` 0 falls through to the
                // message toast.
                if (statusCode == 200 && (data == null || data.familyId != 0)) {
                    val detail = FamilyDetailFragment()
                    detail.familyEntity = data
                    f.start(detail)
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            14 -> {
                (target as ResultDispatcher).invoke(p2 as HomeTopNewUserRankEntity?)
            }

            // A null entity or a null `rankVoList` both give an empty list.
            17 -> {
                (target as CaseDispatchLambda).invoke((p2 as AppRankListEntity?)?.rankVoList ?: ArrayList<AppRankEntity>())
            }

            // The map is passed through as is, and may be null.
            18 -> {
                (target as AppRankDataCallback).invoke(p2 as Map<String, Boolean>?)
            }

            // A null payload becomes an empty string list.
            19 -> {
                (target as AppRankDataCallback).invoke(p2 as List<String>? ?: ArrayList<String>())
            }

            // On success, shows the invite toast and closes the dialog. On failure it shows only a
            // non-empty message.
            20 -> {
                val d = target as GatherMemberDialog
                val statusCode = p1 as Int
                val msg = p3 as String
                if (statusCode == 200) {
                    ToastUtils.show(R.string.invite_join_voice)
                    d.dismiss()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            // Both fields are always written: `isSending` is true only for status 200, and
            // `pendingText` always takes the message, even when it is empty.
            21 -> {
                val dlg = target as RoomInputDialog
                val statusCode = p1 as Int
                val msg = p3 as String
                dlg.isSending = (statusCode == 200)
                dlg.pendingText = msg
            }

            // Handles an uploaded room picture. The common-loading dismiss event is posted first,
            // on success and failure alike.
            22 -> {
                val list = target as List<PhotoBean>
                val statusCode = p1 as Int
                val ref = p2 as FileResultEntity?
                val msg = p3 as String
                val evt = EventDismissCommonLoading()
                LiveEventBus.get(EventDismissCommonLoading::class.java).post(evt)
                // Any non-200 status, a missing result or an empty URL counts as failure.
                if (statusCode != 200 || ref == null || ref.url.isNullOrEmpty()) {
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                } else {
                    // The picture event takes its size from the first selected photo and its
                    // sender from the current session user.
                    val ck = CommonUtils.getSharedInstance()
                    val pic = ReceiveRoomPic(
                        ref.url,
                        list[0].width,
                        list[0].height,
                        UserSession.currentUser()
                    )
                    TaskExecutor.execute(NamedTask(ck, pic, "EVENT_SEND_PIC", 1))
                }
            }

            // The loading indicator is dismissed first. On success, the update event is posted
            // before the toast and before the fragment pops.
            23 -> {
                val f = target as RoomEditFragment
                val statusCode = p1 as Int
                val msg = p3 as String
                f.dismissLoading()
                if (statusCode == 200) {
                    LiveEventBus.get(EventUpdateMine::class.java).post(EventUpdateMine())
                    ToastUtils.show(R.string.modify_success)
                    f.pop()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            // Behaves like kind 19: a null payload becomes an empty string list.
            24 -> {
                (target as AppRankDataCallback).invoke(p2 as List<String>? ?: ArrayList<String>())
            }

            // The order of these codes does not matter. A null payload gives an empty list, and
            // the flag is true at 20 or more items.
            25, 28, 27, 26 -> {
                val callback = target as ShareLoadCallback
                val data = p2 as List<Any>? ?: ArrayList<Any>()
                callback.invoke(data, data.size >= 20)
            }

            else -> {
                // Every kind not matched above, such as 29 or a negative value, lands here.
                RegionDialog.populateRegionGroups(target as RegionDialog, p2 as RegionGroupResultEntity?, p3 as String)
            }
        }
        // Every branch returns `Unit`, so callers cannot tell which kind ran from the return
        // value.
        return Unit
    }
}

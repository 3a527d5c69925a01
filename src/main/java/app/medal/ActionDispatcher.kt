/*
 * Routes two-argument callbacks to one of many screen, adapter and text-search actions, chosen by
 * an integer kind fixed at construction. Each instance pairs that kind with a receiver object.
 * invoke casts the receiver and both arguments to the types that kind expects, then acts on them.
 * Many kinds refresh list rows, react to a server result code, or start an upload or request, and
 * return Unit. Kinds 5 and 6 return an (index, length) pair or null, and kind 11 returns an Int
 * count; a kind paired with the wrong receiver fails with a ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.medal

import app.adapter.FamilySearchDelegate
import app.adapter.UserInfoAdapter
import host.HostActivity
import app.bill.BillPageFragment
import app.binding.BillPageBinding
import app.binding.FamilyDetailBinding
import app.binding.FamilyHeaderBinding
import app.callback.RoomLockCallback
import app.chat.MessageFragment
import app.chat.dialog.GatherMemberDialog
import app.chat.dialog.MessageDialog
import app.chat.dialog.RoomInputDialog
import app.chat2.ChatCallback
import app.chat2.ChatFragment
import app.chat2.ChatMessageHelper
import app.chat2.ChatManager
import groupchat.GroupChatFragment
import app.consumer.ErrorConsumer
import app.dialogs.VipSendDialog
import app.dispatch3.HomeFragment
import app.dispatch3.UploadCallback
import app.room2.EntranceEffectPlayer
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.family.ui.FamilyCreateFragment
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.family.ui.FamilyResultCallback
import app.family.ui.FamilyTaskFragment
import app.net.CurrentFamily
import app.room.share.ShareFragment
import app.guard.FamilyGuard
import activity.honor.AppRankItemDelegate
import app.image.ImageLoader
import app.binding.apply.RoomGiftOverlay
import app.medal3.MedalFragment
import app.main.MainFragment
import app.session.UserSession
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import params.ParamMap
import app.popup2.FriendSendDialog
import app.rank.RankTimeDetailFragment
import app.rank.ui2.RankListAdapter
import app.rank.ui2.TopThreeRankAdapter
import app.room.event.VoiceRoomFragment
import app.room.online.OnlinePeopleDialog
import app.room.userlist.UserListFragment
import dorvarel.DorvaRelManager
import app.roomstate.RoomStateConsumer
import app.room.callback.RoomStateManager
import app.lifecycle.LifecycleBinder
import app.share.WebShareFragment
import app.task.RequestSigner
import types.TypeHelper
import app.util.ResourceUtils
import app.util.ToastUtils
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.manager.photo.PhotoBean
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.bill.entity.VelveVikUIBean
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift_high_light.entity.HighLightEntity
import com.nw.nawa.voice.business.home.event.EventUpdateMine
import com.nw.nawa.voice.business.message.entity.PayloadOfficialUnread
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateMyFamily
import com.nw.nawa.voice.business.room.room_share.entity.PayLoadCancelOne
import com.nw.nawa.voice.global.EventShowCommonLoading
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.petterp.floatingx.assist.FxScopeType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.common.Logger2
import app.views.hide

class ActionDispatcher(@JvmField val kind: Int, @JvmField val receiver: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 23 for the family detail screen; the binding argument is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: FamilyDetailFragment, binding: FamilyDetailBinding) : this(23, receiver)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Kinds 0 to 28 have their own branches; any other value, negative ones included, falls
        // through to the FriendSendDialog branch.
        when (kind) {
            0 -> {
                val adapter = (this.receiver as MedalFragment).adapter
                val start = p0 as Int
                val end = p1 as Int
                // The range is inclusive on both ends and positions at or beyond the item count
                // are skipped, so start 3, end 6 with 5 items refreshes rows 3 and 4 only; start
                // greater than end refreshes nothing.
                for (pos in start..end) {
                    if (adapter.value.items.size > pos) {
                        // Passing a payload to notifyItemChanged requests a partial rebind of the
                        // row, per RecyclerView's payload mechanism, instead of a full rebind.
                        adapter.value.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            1 -> {
                val dialog = this.receiver as VipSendDialog
                // The list in p0 goes straight to the adapter's submitList; p1 is ignored.
                dialog.mAdapter.submitList(p0 as List<Nothing>)
                return Unit
            }
            2 -> {
                val fragment: MessageFragment = this.receiver as MessageFragment
                val totalCount = p0 as Int
                val messageCount = p1 as Int
                // Only row 0 is refreshed, carrying both unread counts in its payload.
                fragment.adapter.notifyItemChanged(0, PayloadOfficialUnread(totalCount, messageCount))
                return Unit
            }
            3 -> {
                val fragment: WebShareFragment = this.receiver as WebShareFragment
                val totalCount = p0 as Int
                val isSelected = p1 as Boolean
                // Every tab index gets the same PayLoadCancelOne payload with the count and
                // selection flag; the tabs list only supplies how many indices there are.
                fragment.tabs.forEachIndexed { index, _ ->
                    fragment.tabAdapter.notifyItemChanged(index, PayLoadCancelOne(totalCount, isSelected))
                }
                return Unit
            }
            4 -> {
                val fragment: UserListFragment = this.receiver as UserListFragment
                val start = p0 as Int
                val end = p1 as Int
                // Same inclusive, bounds-checked range refresh as kind 0, against the user list
                // adapter.
                for (pos in start..end) {
                    if (fragment.userListAdapter.items.size > pos) {
                        fragment.userListAdapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            5 -> {
                // Next delimiter match among single characters: (index, length 1)
                val chars: CharArray = this.receiver as CharArray
                val sequence = p0 as CharSequence
                val startIndex = p1 as Int
                // Example: chars [',', ';'], sequence "a;b,c", startIndex 0 gives index 1, so the
                // result is (1, 1); with no delimiter at or after startIndex the result is null.
                val index = sequence.indexOfAny(chars, startIndex, false)
                return if (index >= 0) {
                    Pair(index, 1)
                } else {
                    null
                }
            }
            6 -> {
                // Next delimiter match among strings: (index, matched length)
                val strings = this.receiver as List<String>
                val sequence = p0 as CharSequence
                val startIndex = p1 as Int
                // A single delimiter takes the plain indexOf path instead of the
                // position-by-position scan.
                val range: Pair<Int, String>? = if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex)
                    if (index >= 0) {
                        Pair(index, string)
                    } else {
                        null
                    }
                } else {
                    var match: Pair<Int, String>? = null
                    // Every start position from max(startIndex, 0) up to and including the length
                    // is tried, and at each position the delimiters are tested in list order, so
                    // the first listed match wins; the String and non-String loops run the same
                    // test.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            // Example: delimiters ["-", "--"] on "a--b" from 0: at index 1 "-" is
                            // tested first and matches, giving (1, 1) even though "--" also fits
                            // there.
                            val matchingString = strings.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                match = Pair(index, matchingString)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matchingString = strings.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                match = Pair(index, matchingString)
                                break
                            }
                        }
                    }
                    match
                }
                return if (range != null) {
                    // Only the matched string's length is returned, so a match of "--" at index 4
                    // becomes (4, 2).
                    Pair(range.first, range.second.length)
                } else {
                    null
                }
            }
            7 -> {
                val fragment: UserProfileFragment = this.receiver as UserProfileFragment
                // A null entity sets familyOwnerId to an empty value and is still passed on in the
                // row 0 payload.
                val entity = p1 as FamilyEntity?
                fragment.familyOwnerId = entity?.imTid ?: ""
                fragment.getViewModel().notifyItemChanged(0, PayloadUpdateMyFamily(entity))
                return Unit
            }
            8 -> {
                val adapter: TopThreeRankAdapter = this.receiver as TopThreeRankAdapter
                val start = p0 as Int
                val end = p1 as Int
                for (pos in start..end) {
                    // Same inclusive, bounds-checked range refresh as kind 0, against the
                    // top-three adapter.
                    if (adapter.items.size > pos) {
                        adapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            9 -> {
                // The fragment's adapter value is cast to RankListAdapter; any other adapter type
                // there fails with a ClassCastException.
                val adapter = (this.receiver as RankTimeDetailFragment).adapter.value as RankListAdapter
                val start = p0 as Int
                val end = p1 as Int
                for (index in start..end) {
                    if (adapter.items.size > index) {
                        adapter.notifyItemChanged(index, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            10 -> {
                val fragment: HomeFragment = this.receiver as HomeFragment
                val code = p0 as Int
                val msg = p1 as String
                // Loading is hidden before the result is inspected, on success and failure alike.
                fragment.hideLoading()
                if (code == 200) {
                    // With a parent that is not a MainFragment, or no parent, a success does
                    // nothing beyond hiding loading and clearing the requesting flag.
                    val parent = fragment.parentFragment as? MainFragment
                    if (parent != null) {
                        // The re-enter flag is read once and handed to the new room screen through
                        // its arguments under "isReEnterRoom".
                        val isReEnter = DorvaRelManager.isReEnterRoom
                        val voiceFragment = VoiceRoomFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("isReEnterRoom", isReEnter)
                            }
                        }
                        parent.apply {
                            val groupChat = findFragment(GroupChatFragment::class.java)
                            val detailFamily = findFragment(FamilyDetailFragment::class.java)
                            val listFamily = findFragment(FamilyListFragment::class.java)
                            // When none of the group chat, family detail or family list screens is
                            // found, the room is started with mode 2; otherwise it is started
                            // through startWithPopTo with MainFragment as the target.
                            if (groupChat == null && detailFamily == null && listFamily == null) {
                                start(voiceFragment, 2)
                            } else {
                                startWithPopTo(voiceFragment, MainFragment::class.java)
                            }
                        }
                        // If TypeHelper.mineInfo is not yet set, an EventUpdateMine is posted on
                        // the event bus.
                        if (TypeHelper.mineInfo == null) {
                            val event = EventUpdateMine()
                            LiveEventBus.get(EventUpdateMine::class.java).post(event)
                        }
                    }
                } else {
                    // A failure with an empty message shows no toast.
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
                // Reached after both the success and the failure path, so the requesting flag is
                // cleared whatever code arrived.
                fragment.requesting.set(false)
                return Unit
            }
            11 -> {
                // Flow context check: counts matching elements, only the collector's coroutine may emit
                val collector = this.receiver as SafeCollector<*>
                // The (Int, Element) -> Int shape fits the operation of CoroutineContext.fold:
                // count is the running total, and each call examines one element of the emitting
                // context.
                var count = p0 as Int
                val element = p1 as CoroutineContext.Element
                val key = element.key
                // Looks up the element stored under the same key in the collector's own context,
                // for comparison with the emitting element.
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null
                    // Walks up from the emitting Job through ScopeCoroutine wrappers, stopping at
                    // the collector's Job or at the first Job that is not a ScopeCoroutine;
                    // running out of parents leaves emissionParentJob null.
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // Emission is accepted only when that walk lands exactly on the collecting
                    // Job; a Job from another coroutine lands elsewhere and raises the exception.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParentJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A Job element counts only when the collector's context also holds a Job,
                    // keeping the total in step with the number of entries the collector's context
                    // actually has.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing non-Job element drives the count to Int.MIN_VALUE, and later
                    // increments leave it near that value: with a collector context of {Job,
                    // Dispatcher} the result is 2 when both match, but about Int.MIN_VALUE when
                    // the dispatcher differs.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            12 -> {
                val fragment = this.receiver as BillPageFragment
                val first = p0 as VelveVikUIBean?
                val second = p1 as VelveVikUIBean?
                fragment.firstFilter = first
                fragment.secondFilter = second
                // A null selection is stored as type id -1; the filters and ids are set before the
                // binding check, so they are kept even when the view binding is gone.
                fragment.secondTypeId = second?.typeId ?: -1
                fragment.firstTypeId = first?.typeId ?: -1
                val binding = fragment.binding as BillPageBinding?
                if (binding != null) {
                    binding.filterPanel.hide()
                    binding.filterText.setText("${first?.text} - ${second?.text}")
                    // Hiding the panel, updating the label and refreshing happen only while the
                    // binding exists; otherwise only the stored filter state changes.
                    binding.refreshLayout.autoRefresh()
                }
                return Unit
            }
            13 -> {
                val holder: RoomGiftOverlay = this.receiver as RoomGiftOverlay
                val password = p0 as String
                val lockStatus = p1 as Boolean
                // The holder's fragment must be a VoiceRoomFragment; it shows the loading state,
                // and the request is later bound to its lifecycle.
                val fragment = holder.fragment as VoiceRoomFragment
                fragment.showLoading(true)
                // One RoomLockCallback serves both the success consumer and the error consumer
                // subscribed below.
                val callback = RoomLockCallback(holder, lockStatus, 3)
                val map = ParamMap.of(
                    "roomUid" to RoomStateManager.roomUid(),
                    "roomPwd" to password,
                    "lockStatus" to lockStatus
                )
                // prepare and sign run before the parameters are encoded, so anything sign writes
                // into the map under "sn" is encoded with the rest.
                HttpManager.prepare(false)
                RequestSigner.sign(map, HttpManager.commonParams, map, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/updateRoomPwd")
                val postRequest = HttpRequestFactory.post("/room/stream/updateRoomPwd")
                postRequest.prepare()
                postRequest.addAll(HttpManager.encodeParams(map))
                // Binding to the fragment ties the subscription to the fragment's lifecycle
                // through LifecycleBinder; the response is typed as Any.
                LifecycleBinder.bind(postRequest.toObservable(TypeHelper.typeOf(Any::class, false)), fragment)
                    .subscribe(RoomStateConsumer(19, callback), ErrorConsumer(27, callback))
                return Unit
            }
            14 -> {
                val fragment = this.receiver as ChatFragment
                val photos = p0 as List<PhotoBean>
                // An empty selection sends nothing and shows no loading; otherwise only the first
                // photo's path is sent as a P2P image to the fragment's userId.
                if (photos.isNotEmpty()) {
                    fragment.showLoading(true)
                    val accid = fragment.userId.toString()
                    val path = photos[0].path
                    val callback = ChatCallback(fragment, 3)
                    ChatManager.sendImage(accid, SessionTypeEnum.P2P, path, callback)
                }
                return Unit
            }
            15 -> {
                // Passes both ints, in order, to the dialog's onVisibleRangeChanged handler.
                GatherMemberDialog.onVisibleRangeChanged(
                    this.receiver as GatherMemberDialog,
                    p0 as Int,
                    p1 as Int
                )
                return Unit
            }
            16 -> {
                // Passes the two counts to MessageDialog's updateOfficialUnread handler, the
                // dialog counterpart of kind 2.
                MessageDialog.updateOfficialUnread(
                    this.receiver as MessageDialog,
                    p0 as Int,
                    p1 as Int
                )
                return Unit
            }
            17 -> {
                val activity: HostActivity = this.receiver as HostActivity
                val photos = p0 as List<PhotoBean>
                // Nothing happens for an empty list; otherwise the loading event is posted first,
                // and only the first photo's file is uploaded, while the whole list goes to
                // UploadCallback.
                if (photos.isNotEmpty()) {
                    val loading = EventShowCommonLoading()
                    LiveEventBus.get(EventShowCommonLoading::class.java).post(loading)
                    UserProfileApi.uploadFile(activity, photos[0].file, 4, UploadCallback(22, photos))
                }
                return Unit
            }
            18 -> {
                val dialog: RoomInputDialog = this.receiver as RoomInputDialog
                val code = p0 as Int
                val msg = p1 as String
                // sendInputText is told whether the server answered with code 200.
                if (code == 200) {
                    dialog.sendInputText(true)
                } else {
                    dialog.sendInputText(false)
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                    // On code 2103 the top-up event carries 2 minus the current balance, so a
                    // balance of 1 gives 1, and the input dialog is closed.
                    if (code == 2103) {
                        val event = EventShowTopUpDialog(true, 2L - UserSession.balance())
                        LiveEventBus.get(EventShowTopUpDialog::class.java).post(event)
                        dialog.close()
                    }
                }
                return Unit
            }
            19 -> {
                val adapter: AppRankItemDelegate = this.receiver as AppRankItemDelegate
                val start = p0 as Int
                val end = p1 as Int
                // Same inclusive, bounds-checked range refresh as kind 0, against the rank item
                // delegate.
                for (pos in start..end) {
                    if (adapter.items.size > pos) {
                        adapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            20 -> {
                val fragment: ShareFragment = this.receiver as ShareFragment
                val totalCount = p0 as Int
                val isSelected = p1 as Boolean
                // Identical to kind 3, applied to ShareFragment's tabs.
                fragment.tabs.forEachIndexed { index, _ ->
                    fragment.tabAdapter.notifyItemChanged(index, PayLoadCancelOne(totalCount, isSelected))
                }
                return Unit
            }
            21 -> {
                val fragment: MainFragment = this.receiver as MainFragment
                val code = p0 as Int
                val entity = p1 as FamilyEntity?
                fragment.hideLoading()
                // The negated test equals code 200 and (entity is null or its familyId is not 0):
                // code 200 with familyId 7 opens the detail screen, while code 200 with familyId
                // 0, or any other code, does not.
                if (!(code != 200 || entity != null && entity.familyId == 0)) {
                    fragment.start(FamilyDetailFragment().apply {
                        this.familyEntity = entity
                    })
                }
                return Unit
            }
            22 -> {
                val fragment: FamilyCreateFragment = this.receiver as FamilyCreateFragment
                val photos = p0 as List<PhotoBean>
                if (photos.isNotEmpty()) {
                    fragment.showLoading(true)
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    // The upload is given the fragment's view LifecycleOwner rather than the
                    // fragment itself; only the first photo is sent.
                    UserProfileApi.uploadFile(viewLifecycleOwner, photos[0].file, 9, FamilyResultCallback(fragment, 1))
                }
                return Unit
            }
            23 -> {
                val fragment: FamilyDetailFragment = this.receiver as FamilyDetailFragment
                val entity = p1 as FamilyEntity?
                if (entity?.familyId == fragment.familyEntity?.familyId) {
                    val family = CurrentFamily.family
                    // The task screen opens only when CurrentFamily holds a family with a nonzero
                    // id; otherwise FamilyGuard is called, as for a mismatch.
                    if (family != null && family.familyId != 0) {
                        fragment.start(FamilyTaskFragment().apply {
                            this.familyId = family.familyId
                        })
                        return Unit
                    }
                    FamilyGuard.onFamilyUnavailable()
                } else {
                    FamilyGuard.onFamilyUnavailable()
                }
                return Unit
            }
            24 -> {
                (this.receiver as OnlinePeopleDialog).refreshItemRange(
                    p0 as Int,
                    p1 as Int
                )
                return Unit
            }
            25 -> {
                val scopeType: FxScopeType = this.receiver as FxScopeType
                // The float window is shown at once, except for SYSTEM scope without overlay
                // permission. The manager is parked as pending while permission 3 is requested.
                run {
                    val manager = DorvaRelManager
                    if (scopeType != FxScopeType.SYSTEM || EntranceEffectPlayer.canDrawOverlay()) {
                        DorvaRelManager.showFloatWindow(scopeType)
                    } else {
                        EntranceEffectPlayer.sharedState = manager
                        EntranceEffectPlayer.openAppSettings()
                    }
                }
                return Unit
            }
            26 -> {
                val delegate: FamilySearchDelegate = this.receiver as FamilySearchDelegate
                val code = p0 as Int
                val entity = p1 as FamilyEntity?
                val searchFragment = delegate.presenter
                searchFragment.hideLoading()
                // Same acceptance rule as kind 21, written without the negation; the screen is
                // started from the delegate's presenter.
                if (code == 200 && (entity == null || entity.familyId != 0)) {
                    searchFragment.start(FamilyDetailFragment().apply {
                        this.familyEntity = entity
                    })
                }
                return Unit
            }
            27 -> {
                val adapter: UserInfoAdapter = this.receiver as UserInfoAdapter
                val start = p0 as Int
                val end = p1 as Int
                // Same inclusive, bounds-checked range refresh as kind 0, against the user info
                // adapter.
                for (pos in start..end) {
                    if (adapter.items.size > pos) {
                        adapter.notifyItemChanged(pos, PayloadCheckSvgaPlay())
                    }
                }
                return Unit
            }
            28 -> {
                val binding: FamilyHeaderBinding = this.receiver as FamilyHeaderBinding
                val list = p0 as List<HighLightEntity>
                // Only the first highlight is used; an empty list, a missing gift or an empty gift
                // URL all lead to the placeholder images below.
                val entity = list.getOrNull(0)
                if (entity != null) {
                    val giftUrl = entity.giftInfo?.giftUrl
                    if (!giftUrl.isNullOrEmpty()) {
                        ImageLoader.loadAvatar(entity.senderInfo?.avatar, binding.senderAvatar, radius = 0.0f, defaultImg = R.color.gradient_end)
                        // Padding is cleared because the placeholder path sets 6 dp on this same
                        // view, and that inset would otherwise remain around the gift image.
                        binding.giftIcon.setPadding(0, 0, 0, 0)
                        ImageLoader.loadImage(entity.giftInfo?.giftUrl, binding.giftIcon)
                        ImageLoader.loadAvatar(entity.receiverInfo?.avatar, binding.receiverAvatar, radius = 0.0f, defaultImg = R.color.gradient_end)
                        return Unit
                    }
                }
                // Placeholder state: both avatars get the empty-stage background, and the gift
                // icon gets a mic image inset by 6 dp on every side.
                binding.senderAvatar.setImageResource(R.drawable.bg_reccstage_none)
                val padding: Int = ResourceUtils.dp2px(6.0f)
                binding.giftIcon.setPadding(padding, padding, padding, padding)
                binding.giftIcon.setImageResource(R.drawable.icon_rec_mic)
                binding.receiverAvatar.setImageResource(R.drawable.bg_reccstage_none)
                return Unit
            }
            else -> {
                (this.receiver as FriendSendDialog).refreshItemRange(
                    p0 as Int,
                    p1 as Int
                )
                return Unit
            }
        }
    }
}

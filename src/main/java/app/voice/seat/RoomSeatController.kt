/*
 * Runs the seat grid of a voice room page. It owns the seat RecyclerView, the FrameLayout that
 * holds link icons drawn between seats, and a SeatListAdapter made on first use. On construction
 * it registers seventeen event-bus observers on the page, each a RoomEventObserver paired with
 * this controller. bind stores the list and container, and the layout, scroll and link methods
 * need both before they can touch any view. Menu actions become HTTP requests tied to the page
 * through LifecycleBinder. Per-seat changes reach the adapter as SeatPayloadEntity payloads
 * addressed by list index, not by seat position.
 */
package app.voice.seat

import app.screen.ListScreen

import adapter.SeatListAdapter

import app.adapter.ext.ItemClickHelper

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView

import base.ParamsHelper

import callback.RequestCallback

import card.UserCardLauncher

import click.SeatChildClickListener

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventVolume
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.business.room.event.EventRoomClickSeat
import com.nw.nawa.voice.business.room.event.EventRoomFastModeChange
import com.nw.nawa.voice.business.room.event.EventRoomSeatNumChange
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomSeatLayoutManager
import com.nw.nawa.voice.business.room.event.EventRoomUpdateSeatLocation
import com.nw.nawa.voice.business.room.event.EventShowMicRelationChange
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart
import com.nw.nawa.voice.business.room.seat.`RoomSeatView$updateRoomSeatLayoutManager$1$1`
import com.nw.nawa.voice.business.room.seat.entity.RoomMicRelationEntity
import com.nw.nawa.voice.business.room.seat.event.EventRoomCheckSelectOption
import com.nw.nawa.voice.business.room.seat.event.EventRoomInviteUpMic
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateCharm
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateRoomPublicChatHigh
import com.nw.nawa.voice.business.room.seat.layoutmanager.XmlLayoutManager
import com.nw.nawa.voice.global.EventDismissAllDialog
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventReceiveShowSVip

import app.config.CommonConfig
import app.session.UserSession

import consumer.ErrorConsumer

import app.room.ModifyManagerDialog

import eventbus.observeEvent

import factory.SeatAdapterFactory

import handler.PermissionDeniedHandler

import app.network.HttpManager

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import manager.RoomResultConsumer
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager

import micapply.ApplyMicConfirm

import net.ResponseConsumer
import net.ResultConsumer

import options.OptionDialogHelper

import app.event.dispatch.PopupHelper

import profile.RoomUserNavigator
import profile.SeatActionCallback

import app.handler.MainHandlerQueue

import relation.RelationCallback

import net.rentarex.HttpRequestFactory

import response.ResponseHandler

import result.DialogResultCallback

import app.room.event.VoiceRoomFragment

import app.lifecycle.LifecycleBinder

import ui.util.DispatchRunnable

import selector.SeatOptionSelectedListener

import prefs.PreferenceStore

import app.holder.RefreshTask

import app.dialog.DialogUtils

import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils
import com.nw.nawa.voice.R

/**
 * 房间麦位模块控制器：
 * - 管理麦位列表和适配器
 * - 监听事件总线（麦位变化、气氛提示、麦位状态等）
 * - 管理麦位位置的联动与点击事件
 */
@OptIn(ExperimentalStdlibApi::class)
class RoomSeatController(
    val lifecycleOwner: VoiceRoomFragment,
) {

    /**
     * Null until bind runs. While it is null, setSeatLayout and scrollToSeat skip their view work.
     */
    var seatList: RecyclerView? = null
    /**
     * Parent of the link icons. clearRelations removes every child of this container, not only the
     * views tracked in relationViews.
     */
    var seatContainer: FrameLayout? = null
    @JvmField
    var seatCount: Int = 0

    // 存储连线视图，Key为 "positionA_positionB"
    val relationViews = ArrayMap<String, ImageView>()

    /**
     * Lazy builds the adapter once, using SeatAdapterFactory and this controller. getSeatAdapter
     * and seatAdapter both return that same instance, which bind attaches to the list.
     */
    private val seatAdapterLazy: Lazy<SeatListAdapter> = lazy(SeatAdapterFactory(1, this))

    /** The seat adapter, made on first use (the same as [getSeatAdapter]). */
    val seatAdapter: SeatListAdapter
        @JvmName("seatAdapterValue") get() = seatAdapterLazy.value

    /**
     * Holds one MainHandlerQueue per seat position. submitSeats adds queues for positions not yet
     * present, and refreshAllSeats cancels every queue. This class never removes an entry.
     */
    val seatStates = ArrayMap<Int, MainHandlerQueue>()

    /**
     * submitSeats posts this step on the page handler, with a delay chosen from the animation
     * speed setting.
     */
    val refreshTask = DispatchRunnable(1, this)

    /** The room page, as DispatchRunnable's seat-animation step reads it. */
    val owner: VoiceRoomFragment get() = lifecycleOwner

    /** The seat-animation step that DispatchRunnable schedules again (the same as [refreshTask]). */
    val nextSeatTask: Runnable get() = refreshTask

    /**
     * Each event type is paired with its own integer from 0 to 16, which is passed to
     * RoomEventObserver together with this controller. observeEvent binds each observer to the
     * page.
     */
    init {
        lifecycleOwner.observeEvent(EventRoomInviteUpMic::class.java, RoomEventObserver(this, 0))
        lifecycleOwner.observeEvent(EventVolume::class.java, RoomEventObserver(this, 1))
        lifecycleOwner.observeEvent(EventForegroundChange::class.java, RoomEventObserver(this, 2))
        lifecycleOwner.observeEvent(EventRoomUpdateCharm::class.java, RoomEventObserver(this, 3))
        lifecycleOwner.observeEvent(EventRoomShowEmoji::class.java, RoomEventObserver(this, 4))
        lifecycleOwner.observeEvent(EventRoomCheckSelectOption::class.java, RoomEventObserver(this, 5))
        lifecycleOwner.observeEvent(EventRoomUpdateRoleType::class.java, RoomEventObserver(this, 6))
        lifecycleOwner.observeEvent(EventRoomFastModeChange::class.java, RoomEventObserver(this, 7))
        lifecycleOwner.observeEvent(EventRoomUpdateRoomSeatLayoutManager::class.java, RoomEventObserver(this, 8))
        lifecycleOwner.observeEvent(EventRoomUpOrDownMic::class.java, RoomEventObserver(this, 9))
        lifecycleOwner.observeEvent(EventRoomSeatNumChange::class.java, RoomEventObserver(this, 10))
        lifecycleOwner.observeEvent(EventReceiveShowSVip::class.java, RoomEventObserver(this, 11))
        lifecycleOwner.observeEvent(EventRoomUpdateSeatLocation::class.java, RoomEventObserver(this, 12))
        lifecycleOwner.observeEvent(EventShowMicRelationChange::class.java, RoomEventObserver(this, 13))
        lifecycleOwner.observeEvent(EventLudoUIStart::class.java, RoomEventObserver(this, 14))
        lifecycleOwner.observeEvent(EventLudoUIClose::class.java, RoomEventObserver(this, 15))
        lifecycleOwner.observeEvent(EventRoomClickSeat::class.java, RoomEventObserver(this, 16))
    }

    /**
     * 绘制麦位之间的关系连线
     * @param relations Map<String, RoomMicRelationEntity> Key格式为 "position1_position2" (如 "1_2")
     */
    fun drawRelationLines(relations: Map<String, RoomMicRelationEntity>) {
        // Falls back to 0f when no container is bound. The value is subtracted from the icon's top
        // margin further down.
        val dimension = seatContainer?.context?.resources?.getDimension(2131166006) ?: 0f
        // 尺寸设为 45dp
        val size = ResourceUtils.dp2px(45f)
        // Extra 5dp gap between the icon and the seat below it.
        val offset = ResourceUtils.dp2px(5f)
        val isRtl = ResourceUtils.isRtl()

        // 遍历关系数据
        for ((key, entity) in relations) {
            // Each entry runs inside its own runCatching. A bad key such as "3" (no index 1) or
            // "a_2" (not a number) is logged, and the loop goes on to the next entry.
            val error = runCatching {
                // 已经绘制的跳过
                if (entity.hasRelation && !relationViews.containsKey(key)) {

                    // 解析 key: "1_2" -> position1=1, position2=2
                    val posArr = key.split("_")
                    // For "1_2" this gives pos1=1 and pos2=2. Any parts after the second, as in
                    // "1_2_3", are ignored.
                    val pos1 = posArr[0].toInt()
                    val pos2 = posArr[1].toInt()

                    // 获取两个位置的坐标信息（X轴 & Y轴）
                    val member1 = RoomStateManager.findMemberByPosition(pos1)
                    val volume1Left: Int
                    val volume1Top: Int
                    val uid1: Int
                    // volumes[0] and volumes[1] are used as the seat's left and top. A missing
                    // member leaves uid at 0, and the check below then skips the pair.
                    if (member1 != null) {
                        volume1Left = member1.volumes[0]
                        volume1Top = member1.volumes[1]
                        uid1 = member1.uid
                    } else {
                        uid1 = 0
                        volume1Top = 0
                        volume1Left = 0
                    }

                    val member2 = RoomStateManager.findMemberByPosition(pos2)
                    val volume2Left: Int
                    val volume2Top: Int
                    val uid2: Int
                    if (member2 != null) {
                        volume2Left = member2.volumes[0]
                        volume2Top = member2.volumes[1]
                        uid2 = member2.uid
                    } else {
                        uid2 = 0
                        volume2Top = 0
                        volume2Left = 0
                    }

                    // 只连接同一行且都有人的麦位
                    if (volume1Top == volume2Top && uid1 != 0 && uid2 != 0) {
                        // An icon is made only when both tops are exactly equal and both uids are
                        // nonzero. The key is stored only in that case, so a skipped pair is tried
                        // again on a later call.
                        val linkIconView = ImageView(seatContainer?.context)
                        // 获取连线图标资源
                        val iconRes = when (entity.relationType) {
                            // relationType values 0 to 4 each pick their own drawable. Any other
                            // value uses the last one.
                            0 -> 2131231889
                            1 -> 2131231888
                            2 -> 2131231891
                            3 -> 2131231890
                            4 -> 2131231892
                            else -> 2131231974
                        }
                        linkIconView.setImageResource(iconRes)

                        // The icon is a square of size px. The top margin below takes the status
                        // bar height, the dimension read above, the icon size and the 5dp offset
                        // away from the seat top, so the icon sits above the seat row.
                        val layoutParams = FrameLayout.LayoutParams(size, size)
                        // X轴: 两者中点，RTL 时从屏幕右侧计算
                        val foundationStart = if (isRtl) (ResourceUtils.screenWidth - volume2Left) else volume1Left
                        // Example for LTR: volume1Left=100, volume2Left=300, size=90 gives
                        // (300-100)/2 - 45 + 100 = 155. The icon's centre is then at 200, halfway
                        // between the two seat lefts. In RTL the base is screenWidth - volume2Left
                        // instead of volume1Left.
                        layoutParams.marginStart = (volume2Left - volume1Left) / 2 - size / 2 + foundationStart
                        // Y轴: 位于麦位上方
                        layoutParams.topMargin = volume1Top - (lifecycleOwner.mainActivity()?.statusBarHeight ?: 0) - dimension.toInt() - size - offset

                        // 记录视图并添加到容器
                        relationViews[key] = linkIconView
                        seatContainer?.addView(linkIconView, layoutParams)
                    }
                }
            }.exceptionOrNull()
            // The error is logged under "VoiceRoomF" and its stack trace printed. It is not
            // rethrown, so the other entries are still drawn.
            if (error != null) {
                Logger2.errorTag("VoiceRoomF", error)
                error.printStackTrace()
            }
        }
    }

    /**
     * 执行麦位操作菜单中选中的选项
     */
    fun onOptionSelected(entity: OptionEntity, position: Int, uid: Int, name: String?) {
        // optionId picks the action. position is the seat number and uid the member on it. Any id
        // outside 1 to 14 does nothing.
        when (entity.optionId) {
            1 -> {
                // Id 1 asks for the microphone permission. It passes MicUpInviteAction, carrying
                // the seat position, and PermissionDeniedHandler as the two follow-ups.
                ListScreen.requestPermissions(arrayOf("MICROPHONE"), MicUpInviteAction(this, position, 0), PermissionDeniedHandler(19, lifecycleOwner))
            }
            2 -> {
                // Id 2 sends downmic. operator is the signed-in user, and roomUid is the room
                // owner's uid from RoomStateManager, not the seat holder's uid.
                val params = arrayMapOf<String, Any?>(
                    "micUid" to uid,
                    "roomUid" to RoomStateManager.getRoomOwnerUid(),
                    "operator" to UserSession.userId,
                    "position" to position,
                )
                val callback = RequestCallback(22)
                // Every request in this class follows the same steps: prepare HttpManager, fill
                // the common params along with "sn", log the path, build the request, add the
                // encoded params, then bind the observable to lifecycleOwner before subscribing.
                HttpManager.prepare(false)
                ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/mic/downmic")
                val request = HttpRequestFactory.post("/room/stream/mic/downmic")
                request.prepare()
                request.addAll(HttpManager.encodeParams(params))
                LifecycleBinder.bind(request.toObservable(typeOf<Any>().javaType), lifecycleOwner)
                    .subscribe(ResponseConsumer(4, callback), ErrorConsumer(27, callback))
            }
            3 -> {
                // Id 3 opens the online member list. MemberPickedCallback keeps the seat position
                // for whichever user is picked.
                lifecycleOwner.showOnlineList(true, MemberPickedCallback(this, position))
            }
            // Ids 4 and 5 send mic lock state 1 and 0. Ids 6 and 7 do the same for the position
            // lock.
            4 -> setMicLocked(position, 1)
            5 -> setMicLocked(position, 0)
            6 -> setPositionLocked(position, 1)
            7 -> setPositionLocked(position, 0)
            8 -> {
                UserCardLauncher.show(uid)
            }
            9 -> {
                // Id 9 first posts EventDismissAllDialog and only then opens the user page.
                val event = EventDismissAllDialog()
                LiveEventBus.get(EventDismissAllDialog::class.java).post(event)
                RoomUserNavigator.open(lifecycleOwner, uid, 4)
            }
            10 -> {
                val params = arrayMapOf<String, Any?>(
                    "targetUid" to uid,
                    "roomUid" to RoomStateManager.getRoomOwnerUid(),
                    "optUid" to UserSession.userId,
                )
                // Id 10 removes the member from the room. Its params are named targetUid and
                // optUid rather than micUid and operator.
                val callback = RequestCallback(21)
                HttpManager.prepare(false)
                ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/kickMember")
                val request = HttpRequestFactory.post("/room/stream/kickMember")
                request.prepare()
                request.addAll(HttpManager.encodeParams(params))
                LifecycleBinder.bind(request.toObservable(typeOf<Any>().javaType), lifecycleOwner)
                    .subscribe(RoomResultConsumer(2, callback), ResultConsumer(10, callback))
            }
            11 -> {
                val callback = DialogResultCallback(13)
                // The !! throws if there is no top activity, so the manager dialog needs a visible
                // activity.
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = ModifyManagerDialog(activity, uid, 3)
                dialog.callback = callback
                PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 0)
            }
            12 -> {
                VoiceRoomManager.updateRoomManager(lifecycleOwner, uid, 3, RequestCallback(9))
            }
            13 -> {
                // Id 13 asks for confirmation before reporting. A null name is shown as the text
                // "null", because toString is applied to the nullable value.
                DialogUtils.showConfirm(null, ResourceUtils.getString(R.string.room_report_user_confirm, name.toString()), null, null, SeatActionCallback(this, uid, 8))
            }
            14 -> {
                val params = arrayMapOf<String, Any?>(
                    "micUid" to uid,
                    "roomUid" to RoomStateManager.getRoomOwnerUid(),
                    "operator" to UserSession.userId,
                    "position" to position,
                )
                // Id 14 uses the same params as id 2 but posts to kickmic.
                val callback = RequestCallback(20)
                HttpManager.prepare(false)
                ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/mic/kickmic")
                val request = HttpRequestFactory.post("/room/stream/mic/kickmic")
                request.prepare()
                request.addAll(HttpManager.encodeParams(params))
                LifecycleBinder.bind(request.toObservable(typeOf<Any>().javaType), lifecycleOwner)
                    .subscribe(ResultConsumer(9, callback), ResponseConsumer(9, callback))
            }
            else -> {}
        }
    }

    /**
     * Forgets every tracked key, so drawRelationLines will draw those pairs again on its next
     * call.
     */
    fun clearRelations() {
        relationViews.clear()
        seatContainer?.removeAllViews()
    }

    fun getSeatAdapter(): SeatListAdapter = seatAdapterLazy.value

    /**
     * 刷新全部麦位
     */
    fun refreshAllSeats() {
        // All per-seat queues are cancelled before the seats are cleared.
        seatStates.forEach {
            it.value.cancelAll()
        }
        getSeatAdapter().seatList.forEach {
            // Passes the seat position. clearSeatByUid turns it into the adapter index.
            clearSeatByUid(it.position)
        }
    }

    /**
     * 清除麦位数据
     */
    fun clearSeatByUid(position: Int) {
        val adapter = getSeatAdapter()
        // The seat position can differ from the list index, so it is searched for. A position not
        // in the list gives -1, and nothing is notified.
        val index = adapter.seatList.indexOfFirst { it.position == position }
        if (index > -1) {
            notifySeatChanged(index, SeatPayloadEntity(1, 0))
        }
    }

    fun bind(fastMode: Boolean, list: RecyclerView, container: FrameLayout) {
        this.seatList = list
        this.seatContainer = container

        // Link icons drawn into an earlier container are dropped before this one is used.
        clearRelations()

        // The member count is used as the seat count. This local value, not the seatCount field,
        // is passed to setSeatLayout.
        val seatCount = RoomStateManager.members.size

        // The layout manager is set before the adapter is attached.
        setSeatLayout(seatCount, RoomStateManager.getTakeMicType())
        list.adapter = getSeatAdapter()
        list.isNestedScrollingEnabled = false
        // With no item animator, the payload updates sent through notifySeatChanged redraw with no
        // change animation.
        list.itemAnimator = null
        list.setHasFixedSize(true)
        // Listens for clicks on the R.id.view_divider child of each seat item.
        ItemClickHelper.addChildClickListener(getSeatAdapter(), R.id.view_divider, SeatChildClickListener(8, this))

        submitSeats()
        // scrollToSeat gets the take-mic type as currentCount, and highlight is on only outside
        // fast mode.
        scrollToSeat(RoomStateManager.getTakeMicType(), !fastMode)

        // Loads the gift values for the seats. RoomCharmCallback receives them with this
        // controller.
        VoiceRoomManager.getGiftValueList(lifecycleOwner, RoomCharmCallback(this, 0))
    }

    /**
     * 锁定或解锁麦位
     */
    fun setMicLocked(position: Int, state: Int) {
        // state 1 locks and 0 unlocks, matching option ids 4 and 5.
        val callback = RequestCallback(10)
        val params = arrayMapOf<String, Any?>(
            "position" to position,
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "state" to state,
        )
        HttpManager.prepare(false)
        ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/mic/lockmic")
        val request = HttpRequestFactory.post("/room/stream/mic/lockmic")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        LifecycleBinder.bind(request.toObservable(typeOf<Any?>().javaType), lifecycleOwner)
            .subscribe(ResponseConsumer(10, callback), RoomResultConsumer(3, callback))
    }

    /**
     * 锁定或解锁位置
     */
    fun setPositionLocked(position: Int, state: Int) {
        // state 1 locks and 0 unlocks, matching option ids 6 and 7.
        val callback = RequestCallback(12)
        val params = arrayMapOf<String, Any?>(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "position" to position,
            "state" to state,
        )
        HttpManager.prepare(false)
        ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/mic/lockpos")
        val request = HttpRequestFactory.post("/room/stream/mic/lockpos")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        LifecycleBinder.bind(request.toObservable(typeOf<Any?>().javaType), lifecycleOwner)
            .subscribe(ResultConsumer(11, callback), ResponseConsumer(11, callback))
    }

    /**
     * 获取麦位之间关系连线
     */
    fun loadMicRelations(relation: Int) {
        // Links load only when relation is 1 and the EFFECT_RELATION preference is on, which is
        // the default. Otherwise every link icon is removed.
        if (relation == 1 && PreferenceStore.getInstance().getBoolean("EFFECT_RELATION", true)) {
            val callback = RelationCallback(28, this)
            val params = arrayMapOf<String, Any?>(
                "roomUid" to RoomStateManager.getRoomOwnerUid(),
            )
            val handler = ResponseHandler(25, callback)
            HttpManager.prepare(false)
            ParamsHelper.fill(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/mic/micRelationList")
            val request = HttpRequestFactory.get("/room/stream/mic/micRelationList")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            // This GET adds the encoded params under the name "data", where the POSTs use addAll.
            request.param.add(data, "data")
            // The result is parsed as a map from "a_b" keys to RoomMicRelationEntity, the same
            // shape drawRelationLines takes.
            LifecycleBinder.bind(request.toObservable(typeOf<MutableMap<String, RoomMicRelationEntity>>().javaType), lifecycleOwner)
                .subscribe(ResponseConsumer(12, handler), RoomResultConsumer(5, handler))
        } else {
            clearRelations()
        }
    }

    /**
     * 点击麦位：有操作项时展示菜单，否则上麦或申请上麦
     */
    fun onSeatClicked(position: Int) {
        // A position with no member returns without any feedback.
        val seat = RoomStateManager.findMemberByPosition(position) ?: return
        val uid = seat.uid
        // In take-mic type 3, a click on an empty seat whose micState is 1 is ignored.
        if (seat.micState == 1 && RoomStateManager.getTakeMicType() == 3 && uid == 0) {
            return
        }
        val options = RoomStateManager.buildMemberOptions(position, uid, seat.roleType)
        // With exactly one option the user card opens straight away. With two or more, the option
        // menu opens.
        if (options.isNotEmpty()) {
            if (options.size == 1) {
                UserCardLauncher.show(uid)
                return
            }
            OptionDialogHelper.show(options, SeatOptionSelectedListener(this, position, uid, seat))
            return
        }
        // If the mic mode is not locked, anyone goes up on this seat after the permission request.
        if (!RoomStateManager.isMicModeLocked()) {
            ListScreen.requestPermissions(arrayOf("MICROPHONE"), MicUpInviteAction(this, position, 0), PermissionDeniedHandler(19, lifecycleOwner))
            return
        }
        // In locked mode, the room owner and managers still go up directly.
        if (RoomStateManager.isRoomOwnerMember() || RoomStateManager.isSelfManager()) {
            ListScreen.requestPermissions(arrayOf("MICROPHONE"), MicUpInviteAction(this, position, 0), PermissionDeniedHandler(19, lifecycleOwner))
            return
        }
        // If an apply is already pending, only a toast is shown.
        if (RoomStateManager.roomInfo?.hasApplyMic == true) {
            ToastUtils.show(2131953041)
            return
        }
        // Without a micApplyAction on the page, the click does nothing.
        val applyAction = lifecycleOwner.micApplyAction
        if (applyAction != null) {
            DialogUtils.showConfirm(ResourceUtils.getString(R.string.room_apply_mic_confirm, null), null, null, null, ApplyMicConfirm(applyAction, 1))
        }
    }

    fun updateSeatValue(position: Int, value: Int) {
        val adapter = getSeatAdapter()
        val index = adapter.seatList.indexOfFirst { it.position == position }
        if (index > -1) {
            // Payload kind 4 carries the new value as its eighth argument, and every other field
            // is zero or null.
            notifySeatChanged(index, SeatPayloadEntity(4, 0, 0, 0, null, null, null, value, 0, 0))
        }
    }

    fun setSeatLayout(seatCount: Int, type: Int) {
        // The take-mic type and the seat count together choose an XML seat template. Example: type
        // 3 with 9 seats inflates a template, while type 2 with 8 seats gives 0.
        val layoutId = when (type) {
            2 -> when (seatCount) {
                10 -> 2131559108
                11 -> 2131559109
                else -> 0
            }
            3 -> when (seatCount) {
                6 -> 2131559100
                9 -> 2131559101
                else -> 0
            }
            4 -> when (seatCount) {
                6 -> 2131559111
                11 -> 2131559110
                else -> 0
            }
            5 -> when (seatCount) {
                2 -> 2131559106
                8 -> 2131559107
                else -> 0
            }
            else -> when (seatCount) {
                9 -> 2131559105
                15 -> 2131559102
                20 -> 2131559103
                30 -> 2131559104
                else -> 0
            }
        }

        val list = seatList
        if (list != null) {
            if (layoutId == 0) {
                // With no template matched, the list uses
                // `RoomSeatView$updateRoomSeatLayoutManager$1$1` with 5.
                list.layoutManager = `RoomSeatView$updateRoomSeatLayoutManager$1$1`(list.context, 5)
            } else {
                // The view is inflated with no parent. It serves only as the source of positions
                // for XmlLayoutManager.
                val viewRoot = LayoutInflater.from(list.context).inflate(layoutId, null)
                list.layoutManager = XmlLayoutManager(viewRoot as ViewGroup)
            }
        }

        // Posted even when no list is bound, so the public chat height is updated after every
        // layout call.
        LiveEventBus.get(EventRoomUpdateRoomPublicChatHigh::class.java)
            .post(EventRoomUpdateRoomPublicChatHigh())
    }

    /**
     * index is the adapter index, not the seat position. The payload lets the adapter update only
     * part of the item.
     */
    fun notifySeatChanged(index: Int, payload: SeatPayloadEntity) {
        getSeatAdapter().notifyItemChanged(index, payload)
    }

    fun scrollToSeat(currentCount: Int, highlight: Boolean) {
        // View.post runs RefreshTask on a later turn of the UI thread, not inline. Nothing runs if
        // no list is bound.
        seatList?.post(RefreshTask(this, highlight, currentCount))
    }

    fun submitSeats() {
        val memberList = RoomStateManager.members

        // With no members, neither the adapter nor the queues change.
        if (!memberList.isEmpty()) {

            // When micEnabled is true the adapter gets an empty list, and no animation step is
            // scheduled.
            if (RoomStateManager.micEnabled) {
                getSeatAdapter().submitList(arrayListOf())
            } else {
                getSeatAdapter().submitList(memberList)
                var speed = CommonConfig.animationSpeed
                // A speed of -1 is treated as 0.
                if (speed == -1) {
                    speed = 0
                }
                // Speed 1 waits 200ms and speed 2 waits 100ms. Any other value, 0 included, waits
                // 400ms.
                val delay = when (speed) {
                    1 -> 200L
                    2 -> 100L
                    else -> 400L
                }

                lifecycleOwner.handler.postDelayed(refreshTask, delay)
            }

            // Runs after the list is submitted, whether or not micEnabled is set.
            refreshAllSeats()

            memberList.forEach {
                // Creates at most one queue per position. An existing queue is kept, even if
                // refreshAllSeats has just cancelled it.
                if (seatStates[it.position] == null) {
                    seatStates[it.position] = MainHandlerQueue()
                }
            }
        }
    }
}

/*
 * Keeps the current voice room's state in one singleton and drives entering, leaving and managing
 * that room. joinRoom either reopens the room screen for the room already held or requests room
 * info over HTTP. enterRoom waits for the socket connection, leaves a different room if one is
 * held, stores the room in RoomStateManager, rebuilds the seats through refreshMicList and joins
 * the Agora channel. leaveRoom notifies the socket, leaves the channel and resets the shared room,
 * gift and music state. The remaining methods build a parameter map, sign it under the key sn, log
 * the path and subscribe a lifecycle-bound request with a success and an error handler; the paged
 * ones keep their page numbers in the fields here.
 */
package app.room.callback

import app.task.RequestSigner

import app.report.ErrorReporter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.agora.AgoraManager
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import groupchat.GroupChatFragment
import app.factory.CallbackRelay
import app.factory.ErrorConsumer
import app.factory.RouteCallback
import app.factory.UploadCallback
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.handler.MainHandlerQueue
import service.RoomServiceManager
import app.luckywheel.AppConfig
import app.main.MainFragment
import app.mall.mine.CallbackDispatcher
import app.mall.mine.ResponseDispatcher
import app.music.scan.MusicPlayer
import app.net.FamilyCallback
import app.network.HttpManager
import app.pag.FighterBoxHelper
import app.room.event.VoiceRoomFragment
import app.room.socket.NamedTask
import app.room.ui.SelectionPanel
import app.room2.TaskRunner
import app.session.SessionRegistry
import app.ui.base.BaseFragment
import app.ui2.CallbackAdapter
import app.util4.LinearBarcodeWriter
import cleanup.CleanupTask
import com.nw.nawa.voice.business.room.entity.ManagerListEntity
import com.nw.nawa.voice.business.room.entity.MicDataEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomSeatCharmEntity
import app.params.ParamsFactory
import app.util.Logger
import app.util.ResourceUtils
import app.function.BinaryOperation
import callback.Callback
import app.callback.CallbackInterface
import callback.ResultCallback
import helpers.RequestUtils
import host.HostActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.u_2
import notice.chat.NoticeResponseHandler
import app.collection.MapUtils
import params.ParamMap
import net.rentarex.HttpRequestFactory
import dorvarel.DorvaRelManager
import app.lifecycle.LifecycleBinder
import seat.ui.SeatUIEntity
import app.session.UserSession
import types.TypeHelper
import kotlin.reflect.KTypeProjection
import app.room.socket.AppState

/**
 * 开语音房间，状态管理
 */
object VoiceRoomManager {

    // ── 进房 ──────────────────────────────────────────────────────────────────
    @JvmField var enterRetryCount = 0           // 进房失败重试计数

    /**
     * 防止重复进房
     */
    @JvmField val enterRoomInProgress = AtomicBoolean(false)

    /**
     * Socket 未连接时的进房重试调度
     */
    val enterHandler = MainHandlerQueue()

    /**
     * Page counters for paged list requests start at 1; a fetch method sets its own counter to 1
     * on refresh and adds one otherwise, before it sends the request.
     */
    @JvmField var rankPageNo = 1
    @JvmField var gatherPageNo = 1           // 聚拢麦位成员列表的页码

    /**
     * The list object is never replaced, only cleared and refilled by update, so any holder of
     * this reference sees the new contents.
     */
    @JvmField val cachedSeatList = ArrayList<kotlin.Any?>()

    /** Replaces the cached seat list with [list] (ResponseCallback kind 18) before its panel redraws. */
    fun update(list: List<Any?>?) { cachedSeatList.clear(); list?.let { cachedSeatList.addAll(it) } }

    /**
     * dalvoTecPageNo backs getDalvoTecList and memberPageNo backs listRoomMemberByRole; for
     * example a refresh sends pageNo 1, and the next two loads send 2 and then 3.
     */
    @JvmField var dalvoTecPageNo = 1
    @JvmField var giftPageNo = 1
    @JvmField var memberPageNo = 1
    @JvmField var managerPageNo = 1
    @JvmField var roomListPageNo = 1
    @JvmField var seatPageNo = 1

    /**
     * 按 uid 更新麦位的礼物值
     */
    fun updateSeatCharm(list: List<RoomSeatCharmEntity>?) {
        // A null list returns with no change; an empty list simply loops zero times.
        list ?: return
        // Entries whose uid matches no current member are skipped; if the same uid appears twice,
        // the later giftValue is the one left on the member.
        list.forEach { item ->
            RoomStateManager.findMemberByUid(item.uid)?.apply {
                charm = item.giftValue
            }
        }
    }

    /**
     * 刷新麦位列表
     */
    fun refreshMicList(list: List<MicDataEntity>?, isReconnect: Boolean) {
        // A null or empty seat list counts as a failure: it is logged and rejoinRoom(false) is
        // requested, and the existing members stay as they were because the clear below is not
        // reached.
        list?.takeIf { it.isNotEmpty() } ?: run {
            Logger.error("RoomVM", "GetMicList Fail,isReconnect=$isReconnect , waiting refresh...")
            RoomEventHandler.rejoinRoom(false)
            return
        }
        Logger.log(4, "RoomVM", "麦位数大小：" + list.size)
        // Members are rebuilt from scratch in the server's order, so a member's index follows its
        // place in the list.
        RoomStateManager.members.clear()
        list.forEach { item ->
            val automicStatus = computeMicStatus(
                item.position, list.size, RoomStateManager.getRoomThemeId()
            )
            // micSizeType comes from computeMicStatus; for example theme 2 with 11 seats gives 2
            // for positions 0 and 1 and gives 1 for every other seat.
            val entity = SeatUIEntity().apply {
                micState = item.micState
                posState = item.posState
                position = item.position
                micSizeType = automicStatus
                micHideFlag = item.micHideFlag
            }.also { entity ->
                val vo = item.micUserVo
                // A seat without micUserVo stays an empty seat that carries only its position,
                // state and hide fields.
                vo?.apply {
                    entity.update(uid, appNoStr, prettyTypeStr, nick, avatar, headwearUrl, headwearVggUrl, soundWaveUrl, vipInfo, roleType, 0, svipLevel, gender, regionInfoVO)
                    // Only occupied seats (uid above 0) are logged, and the headwear and
                    // sound-wave fields log whether each URL is missing rather than the URL
                    // itself.
                    if (uid > 0) {
                        Logger.log(
                            4, "RoomVM", ("座位用户信息：pos=${item.position}" + ",uid=${uid}"
                                    + ",roleType=${roleType}" + ",headwearUrl=${(headwearUrl.isNullOrEmpty())}"
                                    + ",headwearVggUrl=${headwearVggUrl.isNullOrEmpty()}" + ",soundWaveUrl=${soundWaveUrl.isNullOrEmpty()}"
                                    + ",vipInfo=${item.micUserVo?.vipInfo}"
                                    )
                        )
                    }
                }
            }
            RoomStateManager.members.add(entity)
            // This check runs inside the loop, so while a queued dialog is showing and no member
            // is selected, its levelBinder.selectEntry is called once for each seat, right after
            // that seat is added.
            val currentDialog = QueuedDialogLauncher.currentDialog
            if (currentDialog != null && currentDialog.isShowing() && RoomStateManager.selectedMember == null) {
                // The dialog is read again and checked for showing before its levelBinder is used.
                val giftDialog = QueuedDialogLauncher.currentDialog
                if (giftDialog != null && giftDialog.isShowing()) {
                    val levelBinder = giftDialog.levelBinder
                    if (levelBinder != null) {
                        levelBinder.selectEntry()
                    }
                }
            }
        }
    }

    /**
     * 进入房间
     *
     * @param roomRoomInfoEntity 房间信息实体
     * @param callback      结果回调
     */
    fun enterRoom(roomRoomInfoEntity: RoomInfoEntity, callback: (Any?, Any?) -> Any?) {
        if (!AppState.getInstance().isConnected()) {
            // Socket 未连接：最多重试 3 次，间隔 2 秒
            if (enterRetryCount < 3) {
                // The counter persists between calls: three disconnected checks post three delayed
                // retries, and the fourth resets the counter to 0 and reports -1 through
                // onEnterRoomFail.
                enterRetryCount++
                enterHandler.cancelAll()
                // Pending entries in the queue are cancelled before a new Runnable is enqueued and
                // posted 2000 ms later; the retry calls this method again with the same entity and
                // callback.
                enterHandler.handler.postDelayed(enterHandler.enqueue(Runnable { enterRoom(roomRoomInfoEntity, callback) }), 2000L)
                return
            }
            enterRetryCount = 0
            this.onEnterRoomFail(-1, "Enter Room Fail:1000", callback)
            return
        }
        // The counter is reset once the socket is connected, so a later entry gets its full three
        // retries.
        enterRetryCount = 0
        // 切换到其他房间时先退出当前房间
        if (
            RoomStateManager.getRoomOwnerUid() != 0
        ) {
            // leaveRoom runs only when a room is held (owner uid not 0) and it belongs to a
            // different owner; entering the same owner's room keeps the current state.
            if (RoomStateManager.getRoomOwnerUid() != roomRoomInfoEntity.uid) {
                this.leaveRoom()
            }
        }

        // This must come before joinChannel, which reads roomInfo back from RoomStateManager to
        // get the channel name.
        RoomStateManager.roomInfo = roomRoomInfoEntity

        // Seats are built before joining so the on-mic check below can find the user; an empty
        // list here triggers rejoinRoom, but enterRoom still goes on.
        this.refreshMicList(roomRoomInfoEntity.roomMicVOList, false)

        // 声网：初始化 + 加入频道
        AgoraManager.initRtcEngine()
        // Exceptions from joining or muting are caught by runCatching, so the callback below still
        // receives 200.
        runCatching {
            // The user counts as on mic when found among the seat members; in that case the local
            // mute state is set from loaded and isSelfAdmin right after joining.
            val notOnMic = RoomStateManager.findMemberByUid(UserSession.getUid()) == null
            AgoraManager.joinChannel(RoomStateManager.roomInfo?.agora.orEmpty(), RoomStateManager.getRoomOwnerUid().toString(), UserSession.getUid(), notOnMic)
            if (!notOnMic) {
                AgoraManager.setLocalAudioMuted(RoomStateManager.loaded, RoomStateManager.isSelfAdmin())
            }
        }
        callback.invoke(200, "")
    }

    /**
     * 进房入口（GET /room/stream/get）
     */
    @JvmStatic
    fun joinRoom(fragment: BaseFragment, roomUid: Int, roomPwd: String = "", source: Int = 0, tgUid: Int = 0) {
        // A room uid of 0 is rejected before the in-progress flag is touched.
        if (roomUid == 0) {
            Logger.error("RoomVM", "进房 房间UID 为 0")
            return
        }
        // While the flag is set, further calls return at once; this method clears it itself only
        // on the same-room path, and the HTTP path returns with the flag still set.
        if (enterRoomInProgress.get()) return
        enterRoomInProgress.set(true)
        // The room already held is not requested again; its screen is reopened or brought back
        // instead.
        if (RoomStateManager.getRoomOwnerUid() == roomUid) {
            // When no VoiceRoomFragment is on the stack, a new one is started with isReEnterRoom
            // set to true.
            if (fragment.findFragment(VoiceRoomFragment::class.java) == null) {
                val bzfragment = VoiceRoomFragment()
                val bval = Bundle()
                bval.putBoolean("isReEnterRoom", true)
                bzfragment.arguments = bval
                val isGroupOpen = fragment.findFragment(GroupChatFragment::class.java) != null
                val isFamilyDetail = fragment.findFragment(FamilyDetailFragment::class.java) != null
                val isFamilyList = fragment.findFragment(FamilyListFragment::class.java) != null
                // Coming from group chat, family detail or family list, the stack is popped to
                // MainFragment before the room starts; otherwise the room is pushed with
                // startFragment(…, 2).
                if (isGroupOpen || isFamilyDetail || isFamilyList) {
                    fragment.startWithPopTo(bzfragment, MainFragment::class.java)
                } else {
                    fragment.startFragment(bzfragment, 2)
                }
            } else {
                // An existing room fragment is reused by popping back to it.
                fragment.popTo(VoiceRoomFragment::class.java)
            }
            enterRoomInProgress.set(false)
            return
        }
        // The loading view is shown before the request, and the request is bound to the fragment's
        // view lifecycle.
        fragment.showLoading(false)
        val lifecycleOwner = fragment.viewLifecycleOwner
        // RoomEnterCallback gets the fragment, roomUid, source and tgUid to handle the result, and
        // the success and error subscribers both wrap this same handler.
        val enterRoomCallback = RoomEnterCallback(fragment, roomUid, source, tgUid)
        val params = MapUtils.paramsOf(
            "roomUid" to roomUid,
            "roomPwd" to roomPwd,
            "source" to source,
            "tgUid" to tgUid
        )
        val responseHandler = app.room.callback.ResponseDispatcher(3, enterRoomCallback)
        HttpManager.prepare(false)
        // Signing is called with params as both source and target, together with the common
        // parameters and the key sn, after every field is in the map.
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/stream/get")
        val request = HttpRequestFactory.get("/room/stream/get")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        // createParser gets the request params, the key data, the encoded params and
        // RoomInfoEntity as the result type.
        LifecycleBinder.bindLifecycle(request.toObservable(RequestSigner.createParser(request.param, "data", json, RoomInfoEntity::class.java, false)), lifecycleOwner)
            .subscribe(CallbackDispatcher(5, responseHandler), ResponseDispatcher(5, responseHandler))
    }

    /**
     * 离开房间：通知服务端退房、离开声网频道并清理本地房间数据
     */
    @JvmStatic fun leaveRoom() {
        // Only on API levels 30 through 33 is the room service stopped; any failure is logged, not
        // thrown.
        if (Build.VERSION.SDK_INT in 30..33) {
            kotlin.runCatching {
                if (RoomServiceManager.instance != null) {
                    ResourceUtils.getApp()?.stopService(RoomServiceManager.instance)
                    // Clearing the instance means a later leave skips the stop call.
                    RoomServiceManager.instance = null
                }
            }.onFailure { Logger.error("RoomServiceManager", it) }
        }

        // A float window that belongs to the session registered under this tag is closed if it is
        // showing.
        SessionRegistry.findByTag("DorvaRelManager")?.let { manager ->
            if (manager.getFloatWindow().isShowing()) DorvaRelManager.closeFloatWindow()
        }
        // The server is notified over the socket only when a room is held; the owner uid is read
        // here, before roomInfo is set to null further down.
        if (RoomStateManager.getRoomOwnerUid() != 0) {
            val socket = AppState.getInstance()
            val params = MapUtils.paramsOf("roomUid" to RoomStateManager.getRoomOwnerUid())
            TaskRunner.run(NamedTask(socket, params, "leaveRoom", 0))
        }
        // 离开声网频道
        Logger.log(5, "AgoraManager", "leaveChannel")
        // Audio mixing stops and inChannel is cleared before leaveChannel is called on the engine.
        TaskRunner.run(CleanupTask(20))
        AgoraManager.rtcEngine?.stopAudioMixing()
        AgoraManager.inChannel = false
        AgoraManager.rtcEngine?.leaveChannel()
        AppConfig.pendingCallbacks.clear()
        AppConfig.luckyWheelEntity = null
        // 清理本地房间状态
        RoomStateManager.defaultMode = 2
        RoomStateManager.chatHistory.clear()
        RoomStateManager.micQueue.clear()
        RoomStateManager.setApplyMicFlag(false)
        RoomStateManager.loaded = false
        RoomStateManager.chatVisible = false
        RoomStateManager.roomInfo = null
        RoomStateManager.members.clear()
        FighterBoxHelper.openQueue.clear()
        FighterBoxHelper.pendingOpen = false
        RoomStateManager.kickEnabled = false
        RoomStateManager.currentTab = 0
        LinearBarcodeWriter.enabled = false
        MusicPlayer.stop()
        GiftManager.sortMode = 0
        GiftManager.giftPanelCount = 0
        GiftManager.panelState = 0
        RoomStateManager.micEnabled = false
    }

    /**
     * 根据麦位位置、麦位数和房间主题计算麦位样式。
     * @param pos 麦位位置
     * @param seatCount 麦位数
     * @param roomType 房间主题 ID
     */
    fun computeMicStatus(pos: Int, seatCount: Int, roomType: Int): Int {
        // type=1: 30 个麦位时为 0
        if (roomType == 1) {
            // For theme 1 the position is ignored: every seat gets 0 with 30 seats and 1 with any
            // other count.
            if (seatCount != 30) return 1
            return 0
        }
        // type=5: 2 个麦位时为 2
        if (roomType == 5) {
            // Theme 5 returns 2 for every seat only when there are exactly 2 seats.
            if (seatCount != 2) return 1
            return 2
        }
        // type=3/4: pos=0 → 2
        if (roomType == 3 || roomType == 4) {
            // The seat count is not consulted for themes 3 and 4.
            return if (pos != 0) 1 else 2
        }
        // type=2: 10 个麦位时 pos=0 → 2，11 个麦位时 pos=0/1 → 2
        if (roomType != 2) return 1
        if (seatCount == 10) return if (pos != 0) 1 else 2
        if (seatCount != 11) return 1
        return if (pos != 0 && pos != 1) 1 else 2
    }

    /**
     * The code and message are logged and passed on to the enter callback unchanged; enterRoom
     * uses -1 when the socket never connects.
     */
    fun onEnterRoomFail(code: Int, msg: String, callback: (Any?, Any?) -> Any?) {
        Logger.error("RoomVM", "onEnterRoomFail code=${code}" + " msg=${msg}")
        callback.invoke(code, msg)
    }

    /**
     * 申请上麦：POST /room/stream/mic/apply
     */
    @JvmStatic
    fun applyMic(lifecycleOwner: LifecycleOwner, operType: String?, callback: CallbackInterface) {
        // roomUid is the current owner uid, and operType may be null.
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "operType" to operType
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/stream/mic/apply")
        // subscribeWithLifecycle gets the POST request, the signed params and Any as the result
        // type; both subscribers wrap the same callback.
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/room/stream/mic/apply"), params, Any::class.java, false, lifecycleOwner)
            .subscribe(RouteCallback(callback, 4), UploadCallback(callback, 9))
    }

    /**
     * 购买房间背景：POST /room/bg/buyBg
     */
    @JvmStatic fun buyDalvoTec(lifecycleOwner: LifecycleOwner, bgId: Int, callback: Callback) {
        // Only bgId is sent, with no room uid.
        val params = MapUtils.paramsOf(
            "bgId" to bgId
        )
        // The relay wraps the caller's callback, and both subscribers share it.
        val relay = CallbackRelay(callback, 11)
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/bg/buyBg")
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/room/bg/buyBg"), params, Any::class.java, false, lifecycleOwner)
            .subscribe(CallbackAdapter(24, relay), CallbackDispatcher(2, relay))
    }

    /**
     * 房间成员操作：POST /room/live/member/unjoin
     */
    @JvmStatic
    fun unjoinRoomMember(activity: HostActivity, uidValue: Int, type: Int, callback: Callback) {
        // The acting user is the session uid, the target is uidValue, and type is sent as
        // operType.
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "operUid" to UserSession.getUid(),
            "targetUid" to uidValue,
            "operType" to type
        )
        val relay = CallbackRelay(callback, 10)
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/live/member/unjoin")
        val request = HttpRequestFactory.post("/room/live/member/unjoin")
        request.prepare()
        // Here the encoded params are added to the POST request body with addAll after prepare.
        request.addAll(HttpManager.encodeParams(params))
        // The request is bound to the HostActivity's lifecycle.
        LifecycleBinder.bindLifecycle(request.toObservable(TypeHelper.toJavaType(u_2.f(Any::class.java), false)), activity)
            .subscribe(CallbackAdapter(28, relay), CallbackDispatcher(6, relay))
    }

    /**
     * 举报：POST /user/report/save
     *
     * @param reportType 举报类型
     * @param type 举报对象类型
     * @param reportUid 被举报的uid
     */
    @JvmStatic
    fun reportUser(reportType: Int, type: Int, reportUid: Int) {
        // With no top activity there is no lifecycle to bind, so nothing is sent.
        val activity = ErrorReporter.getTopActivity() ?: return
        // phoneNo is null when there is no current user.
        val params = MapUtils.paramsOf(
            "reportType" to reportType,
            "type" to type,
            "reportUid" to reportUid,
            "phoneNo" to UserSession.currentUser?.phone
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/user/report/save")
        val request = HttpRequestFactory.post("/user/report/save")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // Both results go to RoomEventHandler instances; the caller gets no callback.
        LifecycleBinder.bindLifecycle(request.toObservable(TypeHelper.toJavaType(u_2.f(Any::class.java), false)), activity)
            .subscribe(RoomEventHandler(1), RoomEventHandler(2))
    }

    /**
     * GET /room/bg/listByUid  分页 RoomBackgroundEntity。
     */
    @JvmStatic
    fun getDalvoTecList(
        lifecycleOwner: LifecycleOwner,
        isRefresh: Boolean,
        pageSize: Int,
        roomThemeId: Int,
        callback: BinaryOperation
    ) {
        // The counter moves before the request is built, so a refresh sends pageNo 1 and each
        // later call sends one more than the last.
        dalvoTecPageNo = if (isRefresh) 1 else dalvoTecPageNo + 1
        val params = MapUtils.paramsOf(
            "pageNo" to dalvoTecPageNo,
            "pageSize" to pageSize,
            "roomThemeId" to roomThemeId
        )
        // FamilyCallback gets pageSize along with the caller's callback.
        val pageCallback = FamilyCallback(callback, pageSize)
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/bg/listByUid")
        val request = HttpRequestFactory.get("/room/bg/listByUid")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        // For GET requests the encoded params are added as the data parameter.
        request.param.add(json, "data")
        // The response is parsed as a List of RoomBackgroundEntity.
        RequestUtils.listRequest(RoomBackgroundEntity::class.java, List::class.java, false, request, lifecycleOwner)
            .subscribe(CallbackDispatcher(15, pageCallback), ResponseDispatcher(15, pageCallback))
    }

    /**
     * 获取麦位礼物值：GET /room/stream/getGiftValueList
     */
    @JvmStatic
    fun getGiftValueList(lifecycleOwner: LifecycleOwner, callback: CallbackInterface) {
        // Only the current owner uid is sent.
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid()
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/stream/getGiftValueList")
        val request = HttpRequestFactory.get("/room/stream/getGiftValueList")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        request.param.add(json, "data")
        // The result type is built around RoomSeatCharmEntity, the entity that updateSeatCharm
        // applies to the seats.
        LifecycleBinder.bindLifecycle(
            request.toObservable(TypeHelper.toJavaType(u_2.b(u_2.c(KTypeProjection.invariant(u_2.f(RoomSeatCharmEntity::class.java)))), false)),
            lifecycleOwner
        ).subscribe(UploadCallback(callback, 10), ErrorConsumer(callback, 7))
    }

    /**
     * 按角色获取房间成员列表：POST /room/stream/listRoomMemberByRole
     */
    @JvmStatic
    fun listRoomMemberByRole(lifecycleOwner: LifecycleOwner, isRefresh: Boolean, roleType: String?, pageSize: Int, callback: CallbackInterface) {
        // memberPageNo is shared by every roleType, so switching roles without a refresh carries
        // on from the last page number.
        memberPageNo = if (isRefresh) 1 else memberPageNo + 1
        val params = MapUtils.paramsOf(
            "pageNo" to memberPageNo,
            "pageSize" to pageSize,
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "roleType" to roleType
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/stream/listRoomMemberByRole")
        // The result is parsed as ManagerListEntity.
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/room/stream/listRoomMemberByRole"), params, ManagerListEntity::class.java, false, lifecycleOwner)
            .subscribe(RouteCallback(callback, 5), UploadCallback(callback, 11))
    }

    /**
     * GET /room/theme/getList → List<RoomModeEntity>。
     */
    @JvmStatic
    fun getRoomThemeList(lifecycleOwner: LifecycleOwner, callback: () -> Any?) {
        // The relay wraps the no-argument callback and is shared by both subscribers.
        val relay = CallbackRelay(callback, 12)
        // The parameters come from ParamsFactory.create rather than MapUtils, and signing follows
        // with no HttpManager.prepare call.
        val params = ParamsFactory.create(0, false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/theme/getList")
        val request = HttpRequestFactory.get("/room/theme/getList")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        request.param.add(json, "data")
        // The response is parsed as a List of RoomModeEntity.
        RequestUtils.listRequest(RoomModeEntity::class.java, List::class.java, false, request, lifecycleOwner)
            .subscribe(ResponseDispatcher(18, relay), RoomResultConsumer(12, relay))
    }

    /**
     * 设置房间管理员：POST /room/stream/updateRoomManager
     */
    @JvmStatic
    fun updateRoomManager(lifecycleOwner: LifecycleOwner, targetUid: Int, roleType: Int, callback: CallbackInterface) {
        // optUid is the session user, and roleType is the role sent for targetUid.
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "targetUid" to targetUid,
            "optUid" to UserSession.getUid(),
            "roleType" to roleType
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/stream/updateRoomManager")
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/room/stream/updateRoomManager"), params, Any::class.java, false, lifecycleOwner)
            .subscribe(ErrorConsumer(callback, 8), RouteCallback(callback, 6))
    }

    /**
     * 获取房间设置配置项：GET /room/stream/settingConfig
     */
    @JvmStatic
    fun getRoomSettingConfig(lifecycleOwner: LifecycleOwner, callback: ResultCallback) {
        val responseHandler = NoticeResponseHandler(callback, 13)
        // As in getRoomThemeList, the params come from ParamsFactory and are signed with no
        // HttpManager.prepare call.
        val params = ParamsFactory.create(0, false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/stream/settingConfig")
        val request = HttpRequestFactory.get("/room/stream/settingConfig")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        // The result is parsed as RoomSettingConfigEntity.
        LifecycleBinder.bindLifecycle(request.toObservable(RequestSigner.createParser(request.param, "data", json, RoomSettingConfigEntity::class.java, false)), lifecycleOwner)
            .subscribe(ResponseDispatcher(22, responseHandler), RoomResultConsumer(15, responseHandler))
    }

    /**
     * 设置/取消房间黑名单：POST room/stream/setRoomBlack
     */
    @JvmStatic
    fun setRoomBlack(lifecycleOwner: LifecycleOwner, targetUid: Int, isSet: Boolean, callback: CallbackInterface) {
        // isSet is sent as given, true to add targetUid to the room blacklist and false to remove
        // it.
        val params = MapUtils.paramsOf(
            "targetUid" to targetUid,
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "optUid" to UserSession.getUid(),
            "isSet" to isSet
        )
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=room/stream/setRoomBlack")
        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("room/stream/setRoomBlack"), params, Any::class.java, false, lifecycleOwner)
            .subscribe(UploadCallback(callback, 12), ErrorConsumer(callback, 9))
    }

    /**
     * 更新房间信息：POST /room/stream/updateRoom（仅传非 null 字段）
     */
    @JvmStatic
    fun updateRoomInfo(
        lifecycleOwner: LifecycleOwner,
        backPicId: Int? = null,
        title: String? = null,
        frontCover: String? = null,
        roomDesc: String? = null,
        callback: CallbackInterface
    ) {
        // roomUid is always sent, and each optional field is added only when it is not null; for
        // example passing only title sends roomUid and title, plus sn after signing.
        val params = ParamMap<String, Any>(0)
        params["roomUid"] = RoomStateManager.getRoomOwnerUid()
        backPicId?.let { params["backPicId"] = it }
        title?.let { params["title"] = it }
        frontCover?.let { params["frontCover"] = it }
        roomDesc?.let { params["roomDesc"] = it }
        HttpManager.prepare(false)
        RequestUtils.addSign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求POST=/room/stream/updateRoom")
        val request = HttpRequestFactory.post("/room/stream/updateRoom")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // The encoded params go into the POST body, and the result is typed from Any.
        LifecycleBinder.bindLifecycle(request.toObservable(TypeHelper.toJavaType(u_2.d(Any::class.java), false)), lifecycleOwner)
            .subscribe(RouteCallback(callback, 7), UploadCallback(callback, 13))
    }
}

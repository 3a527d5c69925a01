/*
 * Builds and drives the room's top panel. init attaches a RoomClickListener to each button and
 * registers the event observers with the fragment as lifecycle owner. Follow and join state lives
 * in RoomStateManager; replies and events update it and reach updateFollowIcon, which posts the
 * state on LiveEventBus, redraws the icon and calls schedulePing. schedulePing, stopAnimation and
 * the follow/join click share pingTask on the fragment's taskScheduler, each cancelling it before
 * anything is posted again. The two request methods prepare, sign, log, post and encode in the
 * same order and pass replies to FollowJoinCallback or RoomResponseHandler.
 */
package app.room.panel

import app.binding.TopThreeBinding
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventLastDelay
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.business.room.entity.MemberLevelInfoEntity
import com.nw.nawa.voice.business.room.event.EventFollowOrJoinMemberStatusChange
import com.nw.nawa.voice.business.room.event.EventReqJoinRoom
import com.nw.nawa.voice.business.room.event.EventReqUpdateFollowStatus
import com.nw.nawa.voice.business.room.event.EventRoomOpt
import com.nw.nawa.voice.manager.socketio.EventRoomExitAll
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import app.egg.ServiceFactory
import app.util2.AppUtils
import app.room.RoomLevelDialog
import app.room.callback.RoomStateManager
import app.room.callback.ResponseDispatcher
import app.room.callback.CallbackDispatcher
import app.room.event.VoiceRoomFragment
import app.util.pair.SafeLazy
import app.util.pair.Tuple2
import app.vap.LazyFactory
import app.network.HttpManager
import app.task.RequestSigner
import ui.util.DispatchRunnable
import app.event.dispatch.EventDispatcher
import app.chat.dialog.OptionDialog
import app.task2.OptionSelectAction
import app.holder2.VipAvatarAdapter
import app.tracking.ViewUtils
import app.dispatch5.ActionCallback
import app.common.Logger2
import app.observer.ResponseConsumer
import net.rentarex.HttpRequestFactory
import app.collection.MapUtils
import types.TypeHelper
import app.session.UserSession
import kotlin.reflect.typeOf

/**
 * 房间关注/加入面板 — 房间顶部的面板。
 *
 * 显示成员头像列表、在线人数、房间等级和延迟；未关注或未加入房间时，
 * 10 秒后执行一次 [pingTask]。
 */
class RoomFollowJoinPanel(
        val binding: TopThreeBinding,
        val lifecycleOwner: VoiceRoomFragment,
) {
    companion object {
        /**
         * Delay between a schedulePing call and pingTask running, in milliseconds (10 s).
         */
        private const val PING_INTERVAL_MS = 10_000L

        @JvmStatic
        fun refreshFollowState(panel: RoomFollowJoinPanel) {
            // Both flags are read fresh from RoomStateManager, so callers only have to update the
            // cached room info before calling this.
            panel.updateFollowIcon(RoomStateManager.isAttentionRoom(), RoomStateManager.isJoinRoomMember())
        }

        /**
         * When buildMemberOptions returns exactly one option, the pay dialog for uid opens instead
         * of a choice list. Otherwise all options go to the option dialog, and the pick goes to
         * OptionSelectAction(uid, 1).
         */
        @JvmStatic
        fun showMemberSelect(uid: Int, type: Int) {
            val members = RoomStateManager.buildMemberOptions(-1, uid, type)
            if (members.size == 1) {
                AppUtils.showPayDialog(uid)
                return
            }
            options.OptionDialogHelper.show(members, OptionSelectAction(uid, 1))
        }
    }

    /**
     * The avatar adapter is built through ServiceFactory(19) and cast when adapter() is first
     * called; onEnterRoom and RoomResponseHandler both fill it through adapter().
     */
    private val adapter: SafeLazy<VipAvatarAdapter> = LazyFactory.lazy { ServiceFactory(19).invoke() as VipAvatarAdapter }

    fun adapter(): VipAvatarAdapter = adapter.value

    /**
     * The room level dialog last opened, shared with RoomClickListener and RoomResponseHandler. A
     * successful join scrolls this dialog to its medal page if it is still showing, instead of
     * opening another.
     */
    var joinPopup: RoomLevelDialog? = null

    /**
     * The same object is passed to every cancel and postDelayed call, which is how a cancel finds
     * the run that schedulePing posted.
     */
    val pingTask = DispatchRunnable(9, this)

    fun schedulePing() {
        val handler = lifecycleOwner.taskScheduler
        // 自己是房主，或已关注且已加入成员时，只停止动画

        if (UserSession.getUid() == RoomStateManager.getRoomOwnerUid() ||
                (RoomStateManager.isJoinRoomMember() && RoomStateManager.isAttentionRoom())
        ) {
            stopAnimation()
            return
        }
        // In every other case the old delayed run is cancelled before a new one is posted. Calling
        // schedulePing again restarts the 10 s wait rather than adding a second run.
        stopAnimation()
        handler.cancel(pingTask)
        handler.postDelayed(pingTask, PING_INTERVAL_MS)
    }

    fun fetchFollowState() {
        // The reply goes through ResponseDispatcher(4) to FollowJoinCallback action 0; success is
        // subscribed with ActionCallback(0) and errors with CallbackDispatcher(23).
        val callback = FollowJoinCallback(this, 0)
        val paramsMap = MapUtils.paramsOf(Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()))
        val responseHandler = ResponseDispatcher(4, callback)

        HttpManager.prepare(false)
        // paramsMap is signed under the key "sn" together with HttpManager's common params before
        // it is encoded into the request.
        RequestSigner.sign(paramsMap, HttpManager.commonParams, paramsMap, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/attention/attentions")
        val httpClient = HttpRequestFactory.post("/room/attention/attentions")
        httpClient.prepare()
        httpClient.addAll(HttpManager.encodeParams(paramsMap))
        val type = TypeHelper.toJavaType(typeOf<Any>(), false)
        app.util.AppUtils.bindToDestroy(httpClient.toObservable(type), lifecycleOwner)
                .subscribe(ActionCallback(0, responseHandler), CallbackDispatcher(23, responseHandler))
    }

    fun requestJoinRoom() {
        val callback = RoomResponseHandler(this, 2)
        // 加入房间
        val paramsMap = MapUtils.paramsOf(Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()))

        HttpManager.prepare(false)
        RequestSigner.sign(paramsMap, HttpManager.commonParams, paramsMap, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/live/member/join")
        val httpClient = HttpRequestFactory.post("/room/live/member/join")
        httpClient.prepare()
        httpClient.addAll(HttpManager.encodeParams(paramsMap))
        // Unlike the other requests, the body is parsed as MemberLevelInfoEntity.
        // RoomResponseHandler action 2 stores it in the room info on a 200 reply.
        val type = TypeHelper.toJavaType(typeOf<MemberLevelInfoEntity>(), false)
        app.util.AppUtils.bindToDestroy(httpClient.toObservable(type), lifecycleOwner)
                .subscribe(
                        ResponseConsumer(8, callback),
                        CallbackDispatcher(1, callback),
                )
    }

    fun stopAnimation() {
        // Listeners are removed before the animation is cancelled, so an attached
        // FollowJoinAnimatorListener gets no end callback from this cancel and does not re-arm the
        // ping.
        lifecycleOwner.taskScheduler.cancel(pingTask)
        val lottieView = binding.lottieFollowAndJoin as LottieAnimationView
        lottieView.removeAllAnimatorListeners()
        lottieView.cancelAnimation()
        lottieView.setVisibility(View.GONE)
    }

    fun updateFollowIcon(isAttentionRoomStatus: Boolean, isJoinRoomStatus: Boolean) {
        // The state is broadcast before the icon is drawn. schedulePing then decides from
        // RoomStateManager, not from these arguments, whether to arm the ping.
        LiveEventBus.get(EventFollowOrJoinMemberStatusChange::class.java)
                .post(EventFollowOrJoinMemberStatusChange(isAttentionRoomStatus, isJoinRoomStatus))
        schedulePing()
        // show is true exactly when both flags are set, and in that case the icon is hidden.
        val show     = isAttentionRoomStatus && isJoinRoomStatus
        binding.ivFollowAndJoin.setVisibility(if (show) View.GONE else View.VISIBLE)
        val icon     = binding.ivFollowAndJoin as android.widget.ImageView
        // The follow image is set last, so with neither flag set the follow image wins. The join
        // image remains only for a followed but not joined room. With both set, no image is
        // changed.
        if (!isJoinRoomStatus) icon.setImageResource(2131231531)
        if (!isAttentionRoomStatus) icon.setImageResource(2131231530)
    }

    init {
        // The number given to RoomClickListener picks its branch; 5 reaches its else branch, which
        // opens the room level dialog.
        ViewUtils.setClickListener(binding.llRoomLevel as BLLinearLayout, null, RoomClickListener(this, 5), 3)
        //  刷新房间的，不涉及关注/加入成员
        ViewUtils.setClickListener(binding.ivRefresh, null, RoomClickListener(this, 0), 3)
        ViewUtils.setClickListener(binding.ivShare, null, RoomClickListener(this, 1), 3)
        ViewUtils.setClickListener(binding.tvOnlineNum as BLTextView, null, RoomClickListener(this, 2), 3)

        ViewUtils.setClickListener(binding.llRoomPage as BLLinearLayout, null, RoomClickListener(this, 3), 3)

        ViewUtils.setClickListener(binding.flFollowAndJoin as FrameLayout, null, RoomClickListener(this, 4), 3)

        // Each RoomEventObserver number must match the event class it observes, because the
        // observer casts the value by that number. EventRoomOpt goes to EventDispatcher(16)
        // instead.
        ViewUtils.observeEvent(this.lifecycleOwner, EventReqJoinRoom::class.java,
                RoomEventObserver(this, 0)
        )

        ViewUtils.observeEvent(this.lifecycleOwner, EventRoomMemberChange::class.java,
                RoomEventObserver(this, 1)
        )

        ViewUtils.observeEvent(this.lifecycleOwner, EventFollowStateChange::class.java,
                RoomEventObserver(this, 2)
        )
        ViewUtils.observeEvent(this.lifecycleOwner, EventReqUpdateFollowStatus::class.java,
                RoomEventObserver(this, 3)
        )
        ViewUtils.observeEvent(this.lifecycleOwner, EventRoomLevelUpdate::class.java,
                RoomEventObserver(this, 4)
        )
        ViewUtils.observeEvent(this.lifecycleOwner, EventRoomExitAll::class.java,
                RoomEventObserver(this, 5)
        )
        ViewUtils.observeEvent(this.lifecycleOwner, EventRoomOpt::class.java,
                EventDispatcher(16, this)
        )
        ViewUtils.observeEvent(this.lifecycleOwner, EventLastDelay::class.java,
                RoomEventObserver(this, 6)
        )
    }

    /**
     * The online count goes both to RoomStateManager and to the text view. Unlike
     * RoomResponseHandler action 0, the rank list is submitted without a null or empty check.
     */
    fun onEnterRoom(data: RoomEnterRoom) {
        RoomStateManager.onlineNum = data.onlineNum
        (binding.tvOnlineNum as BLTextView).setText(data.onlineNum.toString())
        adapter().submitList(data.roomRankMemberList)
    }

}

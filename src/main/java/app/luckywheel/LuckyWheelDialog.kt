/*
 * Drives the lucky wheel popup. setupDialog reads gameEntity to fill the wheel, the join counter
 * and the center button, and registers event observers and click handlers that call back into this
 * class. While gameEntity is null, the derived values fall back to 0 or -1. Server snapshots reach
 * updateFromEntity, which queues the eliminated member and then either starts a one-second tick or
 * spins at once through playNextLostUser. Join, start and close go out as signed POST requests
 * bound to the dialog, and dismissal cancels the countdown popup, detaches the wheel animator and
 * stops the music.
 */
package app.luckywheel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import app.action.ActionConsumer
import app.login2.NavigationClickListener
import app.backnav.ErrorHandler
import host.HostActivity
import app.binding.LuckyWheelDialogBinding
import app.callback.CallbackPair
import app.click.ClickDispatcher
import app.gift.GiftAnimHelper
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLuckyWheelClose
import com.nw.nawa.voice.global.EventLuckyWheelExpire
import com.nw.nawa.voice.global.EventLuckyWheelJoin
import com.nw.nawa.voice.global.EventLuckyWheelOver
import com.nw.nawa.voice.global.EventLuckyWheelRun
import com.nw.nawa.voice.global.EventNetWorkChange
import app.handler.MainHandlerQueue
import app.listener.MemberClickListener
import com.nw.nawa.voice.manager.resdown.FileResEntity
import net.rentarex.HttpRequestFactory
import app.net.consumer.HttpConsumer
import app.net.consumer.HttpErrorConsumer
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.event.dispatch.PopupHelper
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import ui.util.DispatchRunnable
import prefs.PreferenceStore
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.session.UserSession
import util.ActivityStack
import app.util.map.paramsOf
import com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView
import com.noober.background.view.BLTextView
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.roundToInt
import kotlin.reflect.typeOf
import app.common.Logger2
import app.view.ViewFinder

/**
 * 幸运转盘弹窗。
 */
class LuckyWheelDialog(activity: HostActivity) : BaseCenterPopup<LuckyWheelDialogBinding>(activity) {

    /**
     * Every private getter below reads this snapshot, so replacing it changes the id, status,
     * members, fee and creator that the whole dialog works with.
     */
    var gameEntity: LuckyWheelEntity? = null
    /**
     * updateFromEntity offers one entry per snapshot that carries a lostUser, and playNextLostUser
     * polls one per spin, so losers that arrive during a spin wait here in order.
     */
    val lostUserQueue = LinkedBlockingQueue<LuckyWheelMemberEntity>() // 待展示淘汰列表

    /**
     * updateFromEntity uses this queue to post tickRunnable one second later, but only while the
     * countdown is above zero.
     */
    val tickHandler: MainHandlerQueue = MainHandlerQueue()
    val tickRunnable = DispatchRunnable(13, this)
    /**
     * refreshMembers clears and rebuilds this list on every call, so anything added to it
     * elsewhere does not survive the next refresh.
     */
    val displayMembers = arrayListOf<LuckyWheelMemberEntity>()//展示成员列表

    //播放bgm
    var musicStarted = false


    /**
     * 倒计时秒数
     */
    var countDownSeconds = 5

    /**
     * 每次转回来mTime的时间（毫秒）
     */
    var mTime = 200L
    /**
     * cancelCountDown dismisses and clears this popup, and onDialogDismiss calls cancelCountDown.
     */
    var countDownTimer: LuckyWheelOutDialog? = null//展示淘汰人用到的倒计时
    /**
     * updateFromEntity sets this to the latest snapshot that names a winner and never clears it.
     */
    var pendingResultEntity: LuckyWheelEntity? = null

    private val gameId: Int
        get() = gameEntity?.id ?: 0
    private val gameStatus: Int
        get() = gameEntity?.gameStatus ?: -1
    /**
     * This counts every entry in memberList, unlike refreshJoinInfo, which counts only wheel
     * entries whose uid is above 0.
     */
    private val realJoinPeopleNum: Int
        get() = gameEntity?.memberList?.size ?: 0
    private val selectCoin: Int
        get() = gameEntity?.commissionFee ?: 0
    private val createUid: Int
        get() = gameEntity?.createUid ?: 0
    override fun setupDialog() {
        super.setupDialog()
        // This marks the dialog as open, and onDialogDismiss sets it back to false.
        AppConfig.joinTipsShown = true
        if (AppConfig.config == null) {
            AppConfig.fetchConfig(this, null)
        }
        // This resets the countdown to its 5-second default, and updateFromEntity later overwrites
        // it from the server clock.
        countDownSeconds = 5
        GiftAnimHelper.download(
            FileResEntity(
                "https://cdn.voiceapp.example/assert/svga/lucky_wheel_cry.svga"
            )
        )
        // The wheel and join counter are filled from gameEntity before the status-dependent views
        // below are configured.
        refreshMembers()

        mViewBinding?.run {
            // Only the creator sees the rank button, and only while the game is not running
            // (gameStatus 1).
            ivRank.visibility = if (UserSession.isSelf(createUid) && gameStatus != 1) View.VISIBLE else View.GONE
            tvGuanQuantity.text = selectCoin.toString()
            // Selected means the music is off, and notifyDialogClosed sets it to true after
            // stopping the music for the same reason.
            ivMusic.isSelected = !AppConfig.isMusicPlaying()

            // The background track starts only while the global music setting is on.
            if (! musicStarted && AppConfig.isMusicPlaying()) {
                playBgMusic()
            }

            // The creator check comes first, so a creator who is also in the member list still
            // gets the start icon. A joined member gets the joined icon and anyone else gets the
            // join icon.
            ifCenter.setImageResource(
                when {
                    UserSession.isSelf(createUid) -> R.drawable.ic_lucky_wheel_start
                    hasJoined() -> R.drawable.ic_lucky_wheel_joined
                    else -> R.drawable.ic_lucky_wheel_join_btn
                }
            )
            /** 初始化状态：等待中(0)时显示中心按钮，游戏中(1)时默认不显示(通过update更新状态来显示中心按钮) */
            ifCenter.visibility = if (gameStatus == 0) View.VISIBLE else View.GONE
            // When the dialog opens mid-game, the current snapshot is replayed, so a pending loser
            // is queued and its countdown or spin resumes.
            if (gameStatus == 1) {
                updateFromEntity(gameEntity)
            }
        }

        mViewBinding?.run {

            ivProfile.listener = MemberClickListener(8, this, this@LuckyWheelDialog)
            // Each event class gets its own ParamUpdateObserver, told apart by the second
            // argument, with this dialog passed in as the owner.
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventNetWorkChange::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 1))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventForegroundChange::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 2))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventLuckyWheelExpire::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 3))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventLuckyWheelClose::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 4))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventLuckyWheelOver::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 5))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventLuckyWheelJoin::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 6))
            ViewUtils.observeEvent(this@LuckyWheelDialog, EventLuckyWheelRun::class.java, ParamUpdateObserver(this@LuckyWheelDialog, 0))

            ViewUtils.setClickListener(ivRank, null, LuckyWheelDialogClickListener(this@LuckyWheelDialog, 0), 3)
            ViewUtils.setClickListener(ivRule, null, LuckyWheelDialogClickListener(this@LuckyWheelDialog, 1), 3)
            ViewUtils.setClickListener(ivMusic, null, ClickDispatcher(28, this, this@LuckyWheelDialog), 3)
            ViewUtils.setClickListener(ivClose, null, NavigationClickListener(15), 3)
            ViewUtils.setClickListener(ifCenter, null, LuckyWheelDialogClickListener(this@LuckyWheelDialog, 2), 3)
        }
    }

    override fun onDialogDismiss() {
        AppConfig.joinTipsShown = false
        // Any elimination countdown popup is dismissed before the views go away.
        cancelCountDown()
        mViewBinding?.ivProfile?.let { wheel ->
            wheel.listener = null
            // Listeners are removed before cancel because Animator.cancel notifies registered
            // listeners of cancel and end, which would otherwise run against a dismissed dialog.
            wheel.animator?.let { animator ->
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                animator.cancel()
            }
            wheel.animator = null
        }
        // The music stops and the music button shows as off before the base class finishes
        // dismissal.
        notifyDialogClosed()
        super.onDialogDismiss()
    }


    /** Stops the wheel's background music (sound effect 100091, the one playBgMusic starts). */
    fun stopMusic() {
        app.json.AppDispatchers.execute(app.agora.AudioEffectTask(100091, 0))
    }

    /**
     * The track downloads to the local path that GiftAnimHelper derives from the URL, with an
     * ActionTask carrying that path and a LuckyWheelDialogAction with code 2 as the two callbacks.
     */
    fun playBgMusic() {
        val musicUrl = "https://cdn.voiceapp.example/assert/music/lucky_wheel_bg_music.mp3"
        val musicPath = GiftAnimHelper.getLocalPath(musicUrl)
        GiftAnimHelper.download(
            this@LuckyWheelDialog,
            musicUrl, musicPath, ActionTask(0, musicPath, this@LuckyWheelDialog),
            LuckyWheelDialogAction(this@LuckyWheelDialog, 2)
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lucky_wheel
    }

    override fun getLogTag(): String {
        return "LuckyWheelDialog"
    }

    /**
     * This is true only while the game is waiting (status 0), the user has not joined and seats
     * remain. For example, 3 members with gameNum 4 allows joining but 4 of 4 does not, and a
     * missing gameNum counts as 0, so nobody can join.
     */
    fun canJoinGame(): Boolean {
        return (gameEntity != null && gameEntity!!.gameStatus == 0)
                && (!hasJoined()) &&
                (realJoinPeopleNum < (gameEntity?.gameNum ?: 0))
    }

    /**
     * This scans memberList for the signed-in user's uid, and a null entity or list reads as not
     * joined.
     */
    fun hasJoined(): Boolean {

        return gameEntity?.memberList?.any {
            UserSession.isSelf(it.uid)
        }?:false
    }

    /**
     * A null snapshot or an unbound view makes this do nothing, and only a snapshot with a
     * lostUser touches the countdown and the spin.
     */
    fun updateFromEntity(w: LuckyWheelEntity?) {
        mViewBinding?.run {
            if (w == null) return
            val winner = w.winnerUser
            val loser = w.lostUser

            // The loser is enqueued first so that playNextLostUser, called below once the
            // countdown is already over, finds it.
            if (loser != null) {
                lostUserQueue.offer(loser)
            }
            if (winner != null) {
                pendingResultEntity = w
            }

            if (loser != null) {
                // countDownTime is an absolute deadline measured against server time. For example,
                // 2600 ms left becomes 2.6 s, which rounds to 3, and a deadline 400 ms past
                // becomes -0.4, which rounds to 0.
                val endTimeMs = w.countDownTime
                val serverNow = HttpManager.getServerTime()
                val countdownMs = endTimeMs - serverNow
                val countdownSeconds = (countdownMs * 0.001f).roundToInt()
                countDownSeconds = countdownSeconds

                val aliveTimeMs = w.animationTime
                // Worked example: animationTime 6000 and 1000 ms of countdown left give 2000 ms, split
                // over 5 steps = 400 ms.
                val animationTotal = aliveTimeMs - 3000 - countdownMs.coerceAtLeast(0L)
                val perSecond=animationTotal /5
                // A step of 200 ms or less is ignored, so mTime keeps its current value: 200 ms,
                // unless an earlier snapshot raised it.
                if (perSecond > 200) {
                    mTime = perSecond.toLong()
                }

                // With 1 to 5 seconds left, getRankIcon gives a numbered center icon, while more
                // than 5 seconds gives the plain icon. Zero or less skips the tick and spins
                // straight away.
                if (countDownSeconds > 0) {
                    ifCenter.setImageResource(getRankIcon(countDownSeconds))
                    ifCenter.visibility = View.VISIBLE
                    ivEggBalls.setImageResource(R.drawable.ic_lucky_wheel_counting_ok)
                    tickHandler.postDelayed(tickRunnable, 1000L)
                } else {
                    playNextLostUser()
                }
            }

        }
    }

    fun notifyDialogClosed() {
        stopMusic()
        mViewBinding?.ivMusic?.isSelected = true
    }


    /**
     * This does nothing while gameEntity is null; otherwise it rebuilds displayMembers and hands
     * the list to the wheel.
     */
    fun refreshMembers() {
        gameEntity?.let {
            displayMembers.clear()
            displayMembers.addAll(it.memberList ?: ArrayList())
            val endTimeMs = it.countDownTime
            val serverNow = HttpManager.getServerTime()
            val countdownMs = endTimeMs - serverNow
            val countdownSeconds = (countdownMs * 0.001f).roundToInt()
            // While the game is waiting, empty entities pad the wheel to at least two slots: no
            // members gives two placeholders and one member gives one.
            if (gameStatus == 0) {
                if (displayMembers.isEmpty()) {
                    displayMembers.add(LuckyWheelMemberEntity())
                    displayMembers.add(LuckyWheelMemberEntity())
                } else if (displayMembers.size == 1) {
                    displayMembers.add(LuckyWheelMemberEntity())
                }
            } else if (gameStatus == 1) {
                // While the game is running and the countdown is still positive, the pending loser
                // is appended so it stays on the wheel until its spin.
                if (countdownSeconds > 0 && it.lostUser != null) {
                    displayMembers.add(it.lostUser!!)
                }
            }

            mViewBinding?.run {
                ivProfile.data = displayMembers
                // This runs after the data is assigned because refreshJoinInfo counts from
                // ivProfile.data.
                refreshJoinInfo()
            }
        }
    }

    fun cancelCountDown() {
        countDownTimer?.dismiss()
        countDownTimer = null
    }

    /**
     * Each call handles at most one queued loser, first removing the previous round's loser from
     * the wheel and then spinning to the new one.
     */
    fun playNextLostUser() {
        mViewBinding?.run {
            val host = ivProfile
            val current = host.members
            val totalAngle = host.fullCircle
            // This check comes before polling, so a busy wheel leaves the queue untouched.
            if (host.spinning) return

            if (lostUserQueue.isNotEmpty()) {
                val next =  lostUserQueue.poll()
                var idxLost = -1
                var added = false
                if (next != null) {
                    // 先移除上一轮被淘汰的成员
                    val lastRemoveIndex = host.lastRemoveMemberIndex
                    // The index from the previous spin is bounds-checked before removal, so an
                    // index that no longer fits the list is skipped.
                    if (current.isNotEmpty() && lastRemoveIndex >= 0 && lastRemoveIndex < current.size) {
                        current.removeAt(lastRemoveIndex)
                        if (current.isNotEmpty()) {
                            // The slice angle is the full circle divided by the members left; for
                            // example, a full circle of 360 with four members left gives 90 each.
                            host.itemAngle = totalAngle / current.size
                            // With a single member left, the wheel and its background return to
                            // zero rotation.
                            if (current.size == 1) {
                                host.currentAngle = 0.0f
                                host.wheelBackground?.setRotateAngle(0.0f)
                            }
                        } else {
                            host.itemAngle = totalAngle
                        }
                        host.rebuildViews()
                        host.requestLayout()
                    }
                    // 转盘上没有本次淘汰的成员时先补上
                    if (host.data.indexOfFirst { it.uid == next.uid } < 0) {
                        current.add(next)
                        host.itemAngle = totalAngle / current.size
                        host.rebuildViews()
                        host.requestLayout()
                        added = true
                    }
                    idxLost = host.data.indexOfFirst { it.uid == next.uid }
                }
                // Only an index inside the data triggers spinTo; otherwise the wheel stays idle.
                if (idxLost >= 0 && idxLost < host.dataSize) {
                    host.spinTo(idxLost, if (added) mTime else 2500L)
                }
            }
        }
    }


    /**
     * The counter shows joined/capacity, for example "3/6", counting only wheel entries whose uid
     * is above 0.
     */
    fun refreshJoinInfo() {
        mViewBinding?.run {
            // 参与人数
            val currentJoinCount = ivProfile.data.count { it.uid  > 0 }
            tvChargePlanName.text = "$currentJoinCount/${gameEntity?.gameNum}"
            tvPrizePlanDate.text = "${gameEntity?.totalFee}"
            // The creator needs at least two members, the same threshold onCenterButtonClick
            // checks before starting. Other users see the ready icon whenever canJoinGame holds.
            val isReadyToStart = if (UserSession.isSelf(createUid)) realJoinPeopleNum > 1 else canJoinGame()
            ivEggBalls.setImageResource(
                if (isReadyToStart)
                    R.drawable.ic_lucky_wheel_counting_ok
                else
                    R.drawable.ic_lucky_wheel_counting_wait
            )

        }
    }

    /**
     * This posts /turntable/joinGame with the room owner uid and game id. Results go to
     * LuckyWheelBindingCallback with code 1 and errors to ErrorHandler with code 4, both held in
     * one CallbackPair.
     */
    fun doJoinGame() {/* API请求参加游戏代码 */
        mViewBinding?.run {
            val currentGameId = gameId
            val onResult = LuckyWheelBindingCallback(this, 1)
            val onError = ErrorHandler(4)
            val requestMap = paramsOf(
                "roomUid" to RoomStateManager.getRoomOwnerUid(),
                "gameId" to currentGameId               // 游戏ID
            )
            val callback = CallbackPair(22, onResult, onError)
            HttpManager.prepare(false)
            // The map is signed under the key "sn" before buildParams converts it, so anything the
            // signer adds to the map is sent as well.
            RequestSigner.sign(requestMap, HttpManager.commonParams, requestMap, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/turntable/joinGame")
            val request = HttpRequestFactory.post("/turntable/joinGame")
            request.prepare()
            request.addAll(HttpManager.buildParams(requestMap))
            // The subscription is bound to this dialog through LifecycleBinder.
            LifecycleBinder.bind(request.toObservable(Any::class.java), this@LuckyWheelDialog)
                .subscribe(ActionConsumer(27, callback), HttpConsumer(6, callback))
        }
    }

    /**
     * This looks up twelve children in a fixed order and builds the binding only if every lookup
     * succeeds. Two of the lookups only check that the view is present and are not kept.
     */
    override fun getViewBinding(): LuckyWheelDialogBinding {
        val rootView = popupImplView
        // id moves on after each successful lookup, so when a lookup fails it still holds the id
        // to name in the exception.
        var id = 2131362395
        val ifCenter = ViewFinder.findChildViewById(R.id.lucky_wheel_if_center, rootView) as ImageView?
        if (ifCenter != null) {
            id = 2131362419
            val ivRank = ViewFinder.findChildViewById(R.id.iv_close, rootView) as ImageView?
            if (ivRank != null) {
                id = 2131362445
                val ivEggBalls = ViewFinder.findChildViewById(R.id.lucky_wheel_iv_egg_balls, rootView) as ImageView?
                if (ivEggBalls != null) {
                    id = 2131362488
                    if (ViewFinder.findChildViewById(R.id.lucky_wheel_2b8, rootView) as ImageView? != null) {
                        id = 2131362568
                        val ivMusic = ViewFinder.findChildViewById(R.id.iv_music, rootView) as ImageView?
                        if (ivMusic != null) {
                            id = 2131362645
                            val ivClose = ViewFinder.findChildViewById(R.id.iv_nav_close, rootView) as ImageView?
                            if (ivClose != null) {
                                id = 2131362678
                                val ivRule = ViewFinder.findChildViewById(R.id.lucky_wheel_iv_rule, rootView) as ImageView?
                                if (ivRule != null) {
                                    id = 2131362710
                                    if (ViewFinder.findChildViewById(R.id.iv_title, rootView) as ImageView? != null) {
                                        id = 2131362976
                                        val ivProfile = ViewFinder.findChildViewById(R.id.lucky_wheel_iv_profile, rootView) as LuckyWheelView?
                                        if (ivProfile != null) {
                                            id = 2131363665
                                            val tvChargePlanName = ViewFinder.findChildViewById(R.id.tv_online, rootView) as TextView?
                                            if (tvChargePlanName != null) {
                                                id = 2131363672
                                                val tvPrizePlanDate = ViewFinder.findChildViewById(R.id.lucky_wheel_tv_prize_plan_date, rootView) as TextView?
                                                if (tvPrizePlanDate != null) {
                                                    id = 2131363729
                                                    val tvGuanQuantity = ViewFinder.findChildViewById(R.id.lucky_wheel_tv_guan_quantity, rootView) as BLTextView?
                                                    if (tvGuanQuantity != null) {
                                                        return LuckyWheelDialogBinding(
                                                            rootView as ConstraintLayout, ifCenter, ivRank,
                                                            ivEggBalls, ivMusic, ivClose, ivRule, ivProfile,
                                                            tvChargePlanName, tvPrizePlanDate, tvGuanQuantity
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The held id is turned into its resource name for the error message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * 中心按钮：房主在人数足够时开始游戏，其他人在可加入时参加游戏
         */
        @JvmStatic
        fun onCenterButtonClick(dialog: LuckyWheelDialog) {
            // A dialog without a bound view ignores the click.
            val binding = dialog.mViewBinding ?: return
            if (UserSession.isSelf(dialog.createUid)) {
                // With fewer than two members, the creator's click does nothing.
                if (dialog.realJoinPeopleNum >= 2) {
                    val currentGameId = dialog.gameId
                    val onResult = LuckyWheelBindingCallback(binding, 0)
                    val requestMap = paramsOf(
                        "roomUid" to RoomStateManager.getRoomOwnerUid(),
                        "gameId" to currentGameId               // 游戏ID
                    )
                    // Starting uses HttpConsumer for results and HttpErrorConsumer for errors,
                    // both sharing one CallbackPair.
                    val handler = CallbackPair(8, onResult)
                    HttpManager.prepare(false)
                    RequestSigner.sign(requestMap, HttpManager.commonParams, requestMap, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/turntable/startGame")
                    val request = HttpRequestFactory.post("/turntable/startGame")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(requestMap))
                    LifecycleBinder.bind(request.toObservable(Any::class.java), dialog)
                        .subscribe(HttpConsumer(7, handler), HttpErrorConsumer(6, handler))
                }
            } else if (dialog.canJoinGame()) {
                // Once the stored flag is true, the confirmation is skipped and the join request
                // goes out directly.
                if (PreferenceStore.store().getBoolean("LUCKY_WHEEL_JOIN_TIPS", false)) {
                    dialog.doJoinGame()
                    return
                }
                // Without config, this click only calls fetchConfig and shows nothing.
                if (AppConfig.config != null) {
                    val selectCoin = dialog.selectCoin
                    val onConfirm = LuckyWheelDialogAction(dialog, 0)
                    val activity = ActivityStack.topActivity()
                    // With no top activity, the confirmation is not shown.
                    if (activity != null) {
                        val confirmDialog = LuckyWheelJoinTipsDialog(activity)
                        // The confirmation receives the game's commissionFee as joinCount, with a
                        // LuckyWheelDialogAction with code 0 as its confirm action.
                        confirmDialog.joinCount = selectCoin
                        confirmDialog.onConfirm = onConfirm
                        PopupHelper.showPopupWithOptions(activity, confirmDialog, false, false, false, 60)
                    }
                } else {
                    AppConfig.fetchConfig(dialog, null)
                }
            }
        }

        /**
         * This posts /turntable/closeGame for the current game id, reporting through a
         * LuckyWheelDialogAction with code 3. Unlike onCenterButtonClick, it does not check who is
         * calling.
         */
        @JvmStatic
        fun closeGame(dialog: LuckyWheelDialog) {/* API请求关闭游戏代码 */
            val currentGameId = dialog.gameId
            val onClosed = LuckyWheelDialogAction(dialog, 3)
            val requestParams = paramsOf(
                "roomUid" to RoomStateManager.getRoomOwnerUid(),
                "gameId" to currentGameId               // 游戏ID
            )
            val handler = CallbackPair(9, onClosed)
            HttpManager.prepare(false)
            RequestSigner.sign(requestParams, HttpManager.commonParams, requestParams, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/turntable/closeGame")
            val request = HttpRequestFactory.post("/turntable/closeGame")
            request.prepare()
            request.addAll(HttpManager.buildParams(requestParams))
            LifecycleBinder.bind(request.toObservable(Any::class.java), dialog)
                .subscribe(HttpConsumer(3, handler), HttpErrorConsumer(2, handler))
        }

        /**
         * Seconds 1 to 5 map to numbered icons, and any other value, including 0 or more than 5,
         * gives the plain icon.
         */
        @JvmStatic
        fun getRankIcon(rank: Int): Int {
            return when (rank) {
                1 -> R.drawable.ic_lucky_wheel_1_crying
                2 -> R.drawable.ic_lucky_wheel_2_crying
                3 -> R.drawable.ic_lucky_wheel_3_crying
                4 -> R.drawable.ic_lucky_wheel_4_crying
                5 -> R.drawable.ic_lucky_wheel_5_crying
                else -> R.drawable.ic_lucky_wheel_crying
            }
        }
    }
}

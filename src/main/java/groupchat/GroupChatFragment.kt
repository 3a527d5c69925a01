/*
 * Runs a family group chat screen. It builds and checks the chat layout, and reads the family,
 * owner and team ids from its arguments. Once the view exists, it loads history, the send check
 * and the member lists. Taps, text, emoji and hold-to-talk input reach listener objects that call
 * back into its public methods. Most methods read viewBinding first and return early when it is
 * null, so calls that arrive after the view is gone change nothing. refreshFamilyInfo needs
 * familyId, teamId and familyOwnerId, so readArguments runs before it in onCreate and in
 * restoreState.
 */
package groupchat

import app.list.EmojiAdapter
import app.list.ItemTypeRegistry
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.lifecycle.LifecycleBinder
import app.binding.ChatInputBinding
import dialog.mic.AdapterFactory
import app.crashlytics.process.CallbackDispatcher
import app.list.events.ItemClickListener
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXMemberChange
import com.pridera.other.nimkit.EventYXReceiveMsg
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.manager.socketio.EventFamilyApply
import com.nw.nawa.voice.manager.socketio.EventFamilyMuteChange
import app.util.Logger
import app.util.ResourceUtils
import app.country.TaskRunnable
import dialog.MemberDialogs
import app.event.dispatch.AppHelper
import executor.BackgroundExecutor
import ext.ViewExt
import app.handler.MainHandlerQueue
import http.ErrorCallback
import api.callback.SwitchCallback
import httpext.HttpExt
import net.rentarex.HttpRequestFactory
import keyboard.ShowInputRunnable
import lambda.CapturedAction
import medal.BindingEventHandler
import app.medal.MultiCallback
import app.animation.RoomEventHandler
import app.misc.ReferrerGiftHandler
import app.net.FamilyApi
import app.chat2.ChatManager
import app.chat2.GroupAction
import app.chat2.GroupClickListener
import app.chat2.GroupMemberCallback
import app.chat2.GroupViewClickListener
import app.chat2.RoomEventObserver
import app.chat2.LoadMoreScrollListener
import app.chat2.VoiceTouchListener
import app.overlay.OverlayView
import params.ParamMap
import app.tasks.AudioPlayerHolder
import recorder.AudioRecorderHolder
import app.request.setDefaultHandler
import app.request.setRetryHandler
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.task.RequestSigner
import app.timer.CountdownTimer
import app.tracking.ViewUtils
import app.vap.LazyFactory
import app.view.ViewFinder
import app.network.HttpManager
import app.session.UserSession
import com.nw.nawa.voice.R
/**
 * Lint's warning about building view text in code is switched off for the whole class.
 */
@SuppressLint("SetTextI18n")
class GroupChatFragment : BindingFragment<ChatInputBinding>() {

    /**
     * Static helpers: resetRecordingUi takes the fragment as an argument, and insertTimeSeparators
     * uses only the list it is given.
     */
    companion object {

        // Restores the hold-to-talk button and stops the recording countdown.
        @JvmStatic
        fun resetRecordingUi(fragment: GroupChatFragment) {
            // With no view there is nothing to reset, and the timer is left as it is.
            val binding = fragment.viewBinding ?: return
            val tvRecordTip = binding.tvRecordTip
            binding.clRecord.visibility = View.GONE
            tvRecordTip.setTextColor(ResourceUtils.getColor(2131099828))
            tvRecordTip.text = ResourceUtils.getString(2131952791, null)
            binding.tvLongSpeak.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(2131099976))
                .setCornersRadius(ResourceUtils.dp2px(30f).toFloat())
                .build()
            // Stopping and clearing the timer here means onDestroy later finds no timer left to
            // stop.
            fragment.countdownTimer?.stop()
            fragment.countdownTimer = null
            binding.lottieRecord.cancelAnimation()
        }

        /**
         * Builds a new list in which a time header (uiType 2, carrying the next message's
         * sendTime) comes before each message that needs one. An empty input gives an empty list.
         * For example, sendTimes of 1,000,000, 1,300,000 and 2,000,000 ms give header, message,
         * message (a 300 s gap), header (a 700 s gap), message.
         */
        @JvmStatic
        fun insertTimeSeparators(
            items: List<ChatUIEntity>,
        ): ArrayList<ChatUIEntity> {
            val result = ArrayList<ChatUIEntity>()
            // Zero means no message has been seen yet. A message whose sendTime is 0 leaves it at
            // 0, so the next message also gets a header.
            var lastTimestamp: Long = 0
            for (item in items) {
                // A time header goes before the first message and after gaps of more than 600 seconds.
                if (lastTimestamp == 0L || (item.sendTime - lastTimestamp) / 1000 > 600L) {
                    // The division truncates, so a gap of 600,999 ms counts as 600 s and gets no
                    // header.
                    result.add(ChatUIEntity(uiType = 2, sendTime = item.sendTime))
                }
                result.add(item)
                lastTimestamp = item.sendTime
            }
            return result
        }
    }

    /**
     * Both ids come from readArguments. familyOwnerId decides whether ivMore shows and is handed
     * to ChatManager in onResume.
     */
    var familyId = 0
    var familyOwnerId = 0
    var unreadCount = 0
    var inputBarHelper: ReferrerGiftHandler? = null
    var lastSpeakIndex = 0
    var pendingIndex = 0
    var visibleCount = 0
    var scrollOffset = 0
    /**
     * Stopped and set to null by both resetRecordingUi and onDestroy.
     */
    var countdownTimer: CountdownTimer? = null
    var lastSendTime = 0L

    /**
     * The team session id used for the history query and for the background task started in
     * onStop. It is empty when no argument gave one.
     */
    @JvmField var teamId = ""
    var familyName = ""
    val pendingItems = ArrayList<Any>()
    /**
     * Built on first use from AdapterFactory(21). The chatAdapter getter casts its value on every
     * access.
     */
    val chatAdapterLazy = LazyFactory.create(AdapterFactory(21))
    var draftText: String = ""
    val emojiAdapterLazy = LazyFactory.create(AdapterFactory(22))
    /**
     * Its queued work is cancelled in onDestroy through cancelAll.
     */
    val resourceHolder = MainHandlerQueue()
    val unusedLazy = LazyFactory.create(AdapterFactory(23))
    /** The voice-message player's listener, made on first play (GroupAction kind 0). */
    val groupChatAdapter = lazy(app.chat2.GroupAction(this, 0))
    /**
     * -1 means no position. setAudioPlaying resets it to -1 whenever playback stops, but does not
     * set it when playback starts.
     */
    @JvmField var playingPosition = -1
    val unusedHolderLazy = LazyFactory.create(GroupAction(this, 0))
    val scrollListener = TaskRunnable(6, this)

    override fun logTag() = "GroupChatF"
    override fun isImmersive() = true
    override fun needsAdjustResize() = false

    /**
     * Fails with a ClassCastException if the lazy value is not an ItemTypeRegistry.
     */
    val chatAdapter: ItemTypeRegistry
        get() = chatAdapterLazy.value as ItemTypeRegistry

    /**
     * A positive margin means the keyboard is up. The bar switches back to text mode, the outside
     * view is shown so a tap there can be caught, the input gets focus, and llBottom is lifted by
     * the margin. For example, 800 becomes a bottom margin of 800. Zero or a negative value puts
     * the margin back to 0.
     */
    override fun onKeyboardHeightChanged(bottomMargin: Int) {
        val binding = viewBinding ?: return
        val llBottom = binding.llBottom
        if (bottomMargin > 0) {
            resetInputMode()
            binding.viewOutSide.visibility = View.VISIBLE
            binding.etInput.requestFocus()
            val params = llBottom.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin
            // Assigning layoutParams again is what makes the view lay itself out with the new
            // margin.
            llBottom.layoutParams = params
            return
        }
        val params = llBottom.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        llBottom.layoutParams = params
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order.
     * missingId is updated before each lookup. When a lookup gives null, the run block is left and
     * missingId holds the id for that step, so the exception names it.
     */
    override fun createBinding(inflater: LayoutInflater): ChatInputBinding {
        val view = inflater.inflate(2131558655, null, false)
        var missingId = 2131362031
        run {
            val clRecord = ViewFinder.findChildViewById(R.id.cl_record, view) as ConstraintLayout? ?: return@run
            missingId = 2131362134
            val etInput = ViewFinder.findChildViewById(R.id.et_input, view) as BLEditText? ?: return@run
            missingId = 2131362171
            val flContainer = ViewFinder.findChildViewById(R.id.fl_container_2, view) as FrameLayout? ?: return@run
            missingId = 2131362282
            val ivSetting = ViewFinder.findChildViewById(R.id.iv_setting, view) as ImageView? ?: return@run
            missingId = 2131362329
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView? ?: return@run
            missingId = 2131362376
            // This view is only checked for presence. It is not kept in the binding.
            ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView? ?: return@run
            missingId = 2131362452
            val ivVoice = ViewFinder.findChildViewById(R.id.iv_voice, view) as ImageView? ?: return@run
            missingId = 2131362470
            val ivMembers = ViewFinder.findChildViewById(R.id.iv_members, view) as ImageView? ?: return@run
            missingId = 2131362611
            val ivMore = ViewFinder.findChildViewById(R.id.iv_more, view) as ImageView? ?: return@run
            missingId = 2131362750
            val ivEmoji = ViewFinder.findChildViewById(R.id.iv_emoji, view) as ImageView? ?: return@run
            missingId = 2131362868
            val llBottom = ViewFinder.findChildViewById(R.id.ll_bottom, view) as LinearLayout? ?: return@run
            missingId = 2131362973
            val lottieRecord = ViewFinder.findChildViewById(R.id.lottie_record, view) as LottieAnimationView? ?: return@run
            missingId = 2131363212
            val rvChat = ViewFinder.findChildViewById(R.id.rv_chat, view) as RecyclerView? ?: return@run
            missingId = 2131363219
            val rvEmoji = ViewFinder.findChildViewById(R.id.rv_emoji, view) as RecyclerView? ?: return@run
            missingId = 2131363615
            val tvLongSpeak = ViewFinder.findChildViewById(R.id.tv_long_speak, view) as BLTextView? ?: return@run
            missingId = 2131363683
            val tvTip = ViewFinder.findChildViewById(R.id.input_edit, view) as TextView? ?: return@run
            missingId = 2131363802
            val tvRecordTip = ViewFinder.findChildViewById(R.id.tv_record_tip, view) as TextView? ?: return@run
            missingId = 2131363828
            val tvSend = ViewFinder.findChildViewById(R.id.tv_send_2, view) as BLTextView? ?: return@run
            missingId = 2131363832
            val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? ?: return@run
            missingId = 2131363953
            val viewDivider = ViewFinder.findChildViewById(R.id.apply_button, view) as BLView? ?: return@run
            missingId = 2131363973
            val viewOutSide = ViewFinder.findChildViewById(R.id.view_out_side, view) ?: return@run
            // Reached only when every lookup succeeded. The constructor order must match
            // ChatInputBinding's parameters.
            return ChatInputBinding(
                view as ConstraintLayout, clRecord, etInput, flContainer, ivSetting, ivBack, ivVoice,
                ivMembers, ivMore, ivEmoji, llBottom, lottieRecord, rvChat, rvEmoji, tvLongSpeak, tvTip,
                tvRecordTip, tvSend, tvTitle, viewDivider, viewOutSide
            )
        }
        // getResourceName throws Resources.NotFoundException when the id has no resource entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Action 1 posts a profile-open event for userId. Actions 2, 3 and 4 each show a member dialog
     * with a one-item list and its own handler object. Any other value does nothing.
     */
    fun onMemberAction(action: Int, userId: Int, member: FamilyMemberEntity) {
        when (action) {
            1 -> {
                val profile = EventOpenUserProfile(userId)
                LiveEventBus.get(EventOpenUserProfile::class.java).post(profile)
            }

            2 -> {
                val title = ResourceUtils.getString(2131951889, null)
                MemberDialogs.show(title, arrayListOf(member), RoomEventHandler(this, userId, 3))
            }

            3 -> {
                val title = ResourceUtils.getString(2131951891, null)
                MemberDialogs.show(title, arrayListOf(member), CapturedAction(19, this, member))
            }

            4 -> {
                // A memberType of 3 picks the first title and is also passed on to
                // MuteConfirmAction.
                val isAdmin = member.memberType == 3
                // The double bang throws if the string lookup returns null.
                val title = ResourceUtils.getString(if (isAdmin) 2131951888 else 2131951893, null)!!
                MemberDialogs.show(title, arrayListOf(member), MuteConfirmAction(this, userId, isAdmin))
            }
        }
    }

    /**
     * Does nothing with no view or an empty list, because an itemCount of 0 gives -1, which fails
     * the check.
     */
    fun scrollToBottom() {
        val manager = viewBinding?.rvChat?.layoutManager as LinearLayoutManager?
        if (manager != null) {
            // Scrolls straight to the last row, without a smooth animation.
            val lastPosition = manager.itemCount - 1
            if (lastPosition >= 0) {
                manager.scrollToPosition(lastPosition)
            }
        }
    }

    /**
     * Sends GET /family/checkSendMsg with familyId. The params are signed under "sn" before they
     * are encoded, so the encoded data reflects the params as they stand after signing. Success
     * and error both go through SwitchCallback(25), which wraps ItemClickListener(this, 2).
     */
    fun checkSendMsg() {
        val owner = viewLifecycleOwner
        val currentFamilyId = familyId
        val callback = app.chat2.ItemClickListener(this, 2)
        val params = ParamMap.of("familyId" to currentFamilyId)
        val responseCallback = SwitchCallback(25, callback)
        HttpManager.prepare(false)
        HttpExt.putSign(params, RequestSigner.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/checkSendMsg")
        val request = HttpRequestFactory.get("/family/checkSendMsg")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The request observable is passed with viewLifecycleOwner to LifecycleBinder before
        // subscribing.
        LifecycleBinder.bind(
            request.toObservable(RequestSigner.createParser(request.param, "data", data, Any::class.java, false)),
            owner
        ).subscribe(b_2(13, responseCallback), ErrorCallback(4, responseCallback))
    }

    /**
     * Puts the bottom bar back into text mode: the hold-to-talk button and emoji grid are hidden
     * and the text field is shown.
     */
    fun resetInputMode() {
        val binding = viewBinding ?: return
        val ivEmoji = binding.ivEmoji
        val ivVoice = binding.ivVoice
        // Each icon's tag is set to the same drawable id it shows, so code that reads the tag can
        // tell which icon is on screen.
        ivVoice.tag = 2131231218
        ivVoice.setImageResource(2131231218)
        ivEmoji.tag = 2131231225
        ivEmoji.setImageResource(2131231225)
        binding.tvLongSpeak.visibility = View.GONE
        binding.rvEmoji.visibility = View.GONE
        binding.etInput.visibility = View.VISIBLE
    }

    /**
     * Switches to text mode, shows the outside view and focuses the field. Then it posts
     * ShowInputRunnable on the field with a 100 ms delay instead of running it at once.
     */
    fun showTextInput() {
        val binding = viewBinding ?: return
        resetInputMode()
        binding.viewOutSide.visibility = View.VISIBLE
        val etInput = binding.etInput
        etInput.requestFocus()
        etInput.postDelayed(ShowInputRunnable(6, this, etInput), 100L)
    }

    // The names the group chat's click listeners and callbacks call.
    fun openTextInput() = showTextInput()
    fun refreshEmojiPanel() = showTextInput()
    /**
     * Does nothing when there is no view.
     */
    fun showKeyboard() = viewBinding?.etInput?.let { ResourceUtils.showKeyboard(it) }
    /**
     * Clears focus first, then hides the keyboard for the same view.
     */
    fun clearFocusOf(view: View) { view.clearFocus(); hideKeyboard(view) }
    // Focusing the text field closes the emoji panel, as in the one-to-one chat.
    fun bindInput(input: View) = input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewBinding?.rvEmoji?.visibility = View.GONE }
    fun onResumed() = popBack() // the back button
    fun startFragmentSafe(fragment: stack.SupportFragment) = startFragment(fragment)
    /**
     * The same object as chatAdapter.
     */
    val messageAdapter: ItemTypeRegistry get() = chatAdapter
    // The hold-to-talk button's bounds on screen, taken when a recording starts.
    @JvmField var buttonLeft = 0
    @JvmField var buttonTop = 0
    @JvmField var buttonRight = 0
    @JvmField var buttonBottom = 0

    /**
     * A null bundle leaves every field as it was. A missing string becomes empty, and a missing
     * int becomes Bundle's default of 0.
     */
    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            teamId = it.getString("teamId") ?: ""
            familyName = it.getString("familyName") ?: ""
            familyId = it.getInt("familyId")
            familyOwnerId = it.getInt("familyOwnerId")
        }
    }

    /**
     * The bounds check keeps getItem inside the list, so a stale position of -1 or one past the
     * end is ignored. The row is redrawn even when sendAudio is null.
     */
    fun setAudioPlaying(position: Int, isPlaying: Boolean) {
        if (chatAdapter.items.size > position && position > -1) {
            val item = chatAdapter.getItem(position) as ChatUIEntity?
            if (item != null) {
                item.sendAudio?.isPlaying = isPlaying
                chatAdapter.notifyItemChanged(position)
            }
        }
        // Only stopping clears playingPosition. Starting playback leaves it to the caller.
        if (!isPlaying) {
            playingPosition = -1
        }
    }

    /**
     * Shows the family name, and shows ivMore only when the signed-in user is not familyOwnerId.
     * It resets the input bar, then starts four loads in turn: team history, the send check,
     * members (with 200 passed) and members of type 2.
     */
    fun refreshFamilyInfo() {
        val binding = viewBinding ?: return
        binding.tvTitle.text = familyName
        binding.ivMore.visibility = if (!UserSession.isSelf(familyOwnerId)) View.VISIBLE else View.GONE
        resetInputMode()
        ChatManager.queryHistory(true, teamId, SessionTypeEnum.Team, app.chat2.ItemClickListener(this, 0))
        checkSendMsg()
        FamilyApi.loadMembers(viewLifecycleOwner, true, familyId, 200, GroupMemberCallback(this, 0))
        FamilyApi.loadMembersOfType(viewLifecycleOwner, familyId, 2, AdapterFactory(24))
    }

    /**
     * Every click goes through onSingleClick with the same trailing argument 3. The handler
     * objects differ only by their index argument.
     */
    override fun bindListeners() {
        val binding = viewBinding ?: return
        ViewExt.onSingleClick(binding.ivBack, null, GroupClickListener(this, 0), 3)
        ViewExt.onSingleClick(binding.ivMembers, null, GroupClickListener(this, 1), 3)
        ViewExt.onSingleClick(binding.ivMore, null, GroupClickListener(this, 2), 3)
        // The send button sends as the keyboard's send does; the apply dot opens the apply list.
        ViewExt.onSingleClick(binding.tvSend, null, { EditorActionHandler(this, 3).onEditorAction(binding.etInput, EditorInfo.IME_ACTION_SEND, null) }, 3)
        ViewExt.onSingleClick(binding.applyButton, null, GroupViewClickListener(binding, this, 0), 3)
        ViewExt.onSingleClick(binding.ivSetting, null, GroupClickListener(this, 3), 3)
        ViewExt.onSingleClick(binding.ivVoice, null, GroupViewClickListener(binding, this, 1), 3)
        ViewExt.onSingleClick(binding.ivEmoji, null, GroupViewClickListener(this, binding, 2), 3)
        ViewExt.onSingleClick(binding.viewOutSide, null, GroupViewClickListener(this, binding, 3), 3)
        // A touch listener, not a click, so both the press and the release reach
        // VoiceTouchListener.
        binding.tvLongSpeak.setOnTouchListener(VoiceTouchListener(binding, this, 1))
    }

    /**
     * Arguments are read before the view exists, so the ids are set by the time onViewCreated
     * calls refreshFamilyInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
    }

    /**
     * Stops the timer and the global recorder, and stops the player after detaching its listener.
     * All three references are cleared so nothing keeps this screen's callbacks. Queued work is
     * cancelled before super.onDestroy runs.
     */
    override fun onDestroy() {
        countdownTimer?.stop()
        countdownTimer = null
        AudioRecorderHolder.recorder?.destroyAudioRecorder()
        AudioRecorderHolder.recorder = null
        AudioPlayerHolder.player?.stop()
        AudioPlayerHolder.player?.setOnPlayListener(null)
        AudioPlayerHolder.player = null
        resourceHolder.cancelAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so ChatManager holds this family's owner while the screen is in
        // front.
        ChatManager.familyOwnerId = familyOwnerId
    }

    /**
     * Runs on every stop, including when the app goes to the background. It hands teamId and the
     * Team type to a background task, stops any recording and resets the chat session.
     */
    override fun onStop() {
        super.onStop()
        val sessionType = SessionTypeEnum.Team
        BackgroundExecutor.execute(CapturedAction(16, teamId, sessionType))
        ChatManager.stopRecording(true)
        ChatManager.resetSession()
    }

    /**
     * Fields are filled again from the saved bundle and the screen reloads. A null bundle keeps
     * the current values.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        readArguments(savedInstanceState)
        refreshFamilyInfo()
    }

    /**
     * The order matters. Event observers and the loading overlay are set up first, then the chat
     * list, the text field and the emoji grid. refreshFamilyInfo runs last, so the adapters are
     * attached before any data comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        val ivBack = binding.ivBack
        adjustTopMargin(ivBack, 10f)
        ViewUtils.mirrorForRtl(ivBack)

        // All five event observers are tied to viewLifecycleOwner rather than to the fragment.
        viewBinding?.let { current ->
            ViewExt.observeEvent(viewLifecycleOwner, EventYXReceiveMsg::class.java, RoomEventObserver(this, 0))
            ViewExt.observeEvent(viewLifecycleOwner, EventNetWorkChange::class.java, RoomEventObserver(this, 1))
            ViewExt.observeEvent(viewLifecycleOwner, EventFamilyApply::class.java, BindingEventHandler(18, current))
            ViewExt.observeEvent(viewLifecycleOwner, EventFamilyMuteChange::class.java, RoomEventObserver(this, 2))
            ViewExt.observeEvent(viewLifecycleOwner, EventYXMemberChange::class.java, RoomEventObserver(this, 3))
        }

        // Attaches a loading overlay inside flContainer and sets it to its default state. The
        // helper is kept in inputBarHelper.
        val helper = AppHelper.attachLoadingOverlay(binding.flContainer)
        val target = helper.data as OverlayView
        target.setState(target.defaultState)
        inputBarHelper = helper

        viewBinding?.rvChat?.apply {
            addOnScrollListener(LoadMoreScrollListener(this@GroupChatFragment))
            isNestedScrollingEnabled = false
            // With no item animator, notifyItemChanged calls such as the playing flag redraw
            // without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context).apply {
                // Rows are stacked from the bottom, so a short history sits against the input bar.
                stackFromEnd = true
            }
            adapter = chatAdapter
            setDefaultHandler(chatAdapter, CallbackDispatcher(11, this@GroupChatFragment))
            setRetryHandler(chatAdapter, R.id.iv_chat_avatar, ItemClickListener(3, this@GroupChatFragment))
            chatAdapter.setOnItemLongClickListener(MultiCallback(23, this@GroupChatFragment, this))
        }

        viewBinding?.etInput?.apply {
            addTextChangedListener(TextChangeWatcher(this@GroupChatFragment, 6))
            setOnEditorActionListener(EditorActionHandler(this@GroupChatFragment, 3))
            bindInput(this)
        }

        viewBinding?.let { current ->
            val rvEmoji = current.rvEmoji
            // Six emoji per row.
            rvEmoji.layoutManager = GridLayoutManager(current.root.context, 6)
            rvEmoji.adapter = emojiAdapterLazy.value as EmojiAdapter
            rvEmoji.itemAnimator = null
            rvEmoji.setHasFixedSize(true)
            val emojiAdapter = emojiAdapterLazy.value as EmojiAdapter
            // The literal is split on commas, with any whitespace around each comma dropped. Each
            // piece becomes one grid item.
            emojiAdapter.submitList(
                Regex("\\s*,\\s*").split("\ud83d\ude00,\ud83d\ude03,\ud83d\ude04,\ud83d\ude01,\ud83d\ude06,\ud83d\ude05,\ud83d\ude02,\ud83e\udd23,\ud83d\ude07,\ud83d\ude09,\ud83d\ude0a,\ud83d\ude42,\ud83d\ude43,\u263a,\ud83d\ude0b,\ud83d\ude0c,\ud83d\ude0d,\ud83e\udd70,\ud83d\ude18,\ud83d\ude17,\ud83d\ude19,\ud83d\ude1a,\ud83e\udd2a,\ud83d\ude1c,\ud83d\ude1d,\ud83d\ude1b,\ud83e\udd11,\ud83d\ude0e,\ud83e\udd13,\ud83e\uddd0,\ud83e\udd20,\ud83e\udd73,\ud83e\udd21,\ud83d\ude0f,\ud83d\ude36,\ud83d\ude10,\ud83d\ude11,\ud83d\ude12,\ud83d\ude44,\ud83e\udd28,\ud83e\udd14,\ud83e\udd2b,\ud83e\udd2d,\ud83e\udd17,\ud83e\udd25,\ud83d\ude33,\ud83d\ude1e,\ud83d\ude1f,\ud83d\ude24,\ud83d\ude20,\ud83d\ude21,\ud83e\udd2c,\ud83d\ude14,\ud83d\ude15,\ud83d\ude41,\ud83d\ude2c,\ud83e\udd7a,\ud83d\ude23,\ud83d\ude16,\ud83d\ude2b,\ud83d\ude29,\ud83e\udd71,\ud83d\ude2a,\ud83d\ude2e\u200d\ud83d\udca8,\ud83d\ude2e,\ud83d\ude31,\ud83d\ude28,\ud83d\ude30,\ud83d\ude25,\ud83d\ude13,\ud83d\ude2f,\ud83d\ude26,\ud83d\ude27,\ud83d\ude22,\ud83d\ude2d,\ud83e\udd24,\ud83e\udd29,\ud83d\ude35,\ud83d\ude35\u200d\ud83d\udcab,\ud83e\udd74,\ud83d\ude32,\ud83e\udd2f,\ud83e\udd10,\ud83d\ude37,\ud83e\udd15,\ud83e\udd12,\ud83e\udd2e,\ud83e\udd22,\ud83e\udd27,\ud83e\udd75,\ud83e\udd76,\ud83d\ude36\u200d\ud83c\udf2b\ufe0f,\ud83d\ude34,\ud83d\udca4,\ud83d\ude08,\ud83d\udc7f,\ud83d\udc79,\ud83d\udc7a,\ud83d\udca9,\ud83d\udc7b,\ud83d\udc80,\ud83d\udc7d,\ud83e\udd16,\ud83c\udf83,\ud83d\ude3a,\ud83d\ude38,\ud83d\ude39,\ud83d\ude3b,\ud83d\ude3c,\ud83d\ude3d,\ud83d\ude40,\ud83d\ude3f,\ud83d\ude3e,\ud83d\udc50,\ud83e\udd32,\ud83d\ude4c,\ud83d\udc4f,\ud83d\ude4f,\ud83e\udd1d,\ud83d\udc4d,\ud83d\udc4e,\ud83d\udc4a,\u270a,\ud83e\udd1b,\ud83e\udd1c,\ud83e\udd1e,\u270c,\ud83e\udd18,\ud83e\udd1f,\ud83d\udc4c,\ud83e\udd0f,\ud83d\udc48,\ud83d\udc49,\ud83d\udc46,\ud83d\udc47,\u261d,\u270b,\ud83e\udd1a,\ud83d\udd90,\ud83d\udd96,\ud83d\udc4b,\ud83e\udd19,\ud83d\udcaa,\ud83e\uddbe,\ud83d\udd95,\ud83e\udd33,\ud83d\udc85,\ud83e\uddb5,\ud83e\uddbf,\ud83e\uddb6,\ud83d\udc44,\ud83e\uddb7,\ud83d\udc45,\ud83d\udc42,\ud83e\uddbb,\ud83d\udc43,\ud83d\udc41,\ud83d\udc40,\ud83e\udde0,\ud83e\uddb4,\ud83d\udc64,\ud83d\udc65,\ud83d\udde3,\ud83d\udc76,\ud83d\udc67,\ud83e\uddd2,\ud83d\udc66,\ud83d\udc69,\ud83e\uddd1,\ud83d\udc68,\ud83d\udc69\u200d\ud83e\uddb1,\ud83e\uddd1\u200d\ud83e\uddb1,\ud83d\udc68\u200d\ud83e\uddb1,\ud83d\udc69\u200d\ud83e\uddb0,\ud83e\uddd1\u200d\ud83e\uddb0,\ud83d\udc68\u200d\ud83e\uddb0,\ud83d\udc71\u200d\u2640\ufe0f,\ud83d\udc71,\ud83d\udc71\u200d\u2642\ufe0f,\ud83d\udc69\u200d\ud83e\uddb3,\ud83e\uddd1\u200d\ud83e\uddb3,\ud83d\udc68\u200d\ud83e\uddb3,\ud83d\udc69\u200d\ud83e\uddb2,\ud83e\uddd1\u200d\ud83e\uddb2,\ud83d\udc68\u200d\ud83e\uddb2,\ud83e\uddd4\u200d\u2640\ufe0f,\ud83e\uddd4,\ud83e\uddd4\u200d\u2642\ufe0f,\ud83d\udc75,\ud83e\uddd3,\ud83d\udc74,\ud83d\udc72,\ud83d\udc73\u200d\u2640\ufe0f,\ud83d\udc73,\ud83d\udc73\u200d\u2642\ufe0f,\ud83e\uddd5,\ud83d\udc7c,\ud83d\udc78,\ud83e\udd34,\ud83d\udc70,\ud83d\udc70\u200d\u2640\ufe0f,\ud83d\udc70\u200d\u2642\ufe0f,\ud83e\udd35\u200d\u2640\ufe0f,\ud83e\udd35,\ud83e\udd35\u200d\u2642\ufe0f,\ud83d\ude47\u200d\u2640\ufe0f,\ud83d\ude47,\ud83d\ude47\u200d\u2642\ufe0f,\ud83e\udd30,\ud83e\udd31,\ud83d\udc69\u200d\ud83c\udf7c,\ud83e\uddd1\u200d\ud83c\udf7c,\ud83d\udc68\u200d\ud83c\udf7c,\ud83e\uddce\u200d\u2640\ufe0f,\ud83e\uddce,\ud83e\uddce\u200d\u2642\ufe0f,\ud83e\uddcd\u200d\u2640\ufe0f,\ud83e\uddcd,\ud83e\uddcd\u200d\u2642\ufe0f,\ud83d\udc83,\ud83d\udd7a,\ud83d\udc6b,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc68,\ud83d\udc91,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc8b\u200d\ud83d\udc68,\ud83d\udc8f,\u2764,\ud83e\udde1,\ud83d\udc9b,\ud83d\udc9a,\ud83d\udc99,\ud83d\udc9c,\ud83e\udd0e,\ud83d\udda4,\ud83e\udd0d,\ud83d\udc94,\ud83d\udc95,\ud83d\udc9e,\ud83d\udc93,\ud83d\udc97,\ud83d\udc96,\ud83d\udc98,\ud83d\udc9d,\u2764\ufe0f\u200d\ud83d\udd25,\u2764\ufe0f\u200d\ud83e\ude79,\ud83d\udc9f,\ud83d\udd49,\ud83d\udd2f,\ud83d\udd4e,\ud83d\uded0,\u26ce,\u2648,\u2649,\u264a,\u264b,\u264c,\u264d,\u264e,\u264f,\u2650,\u2651,\u2652,\u2653,\ud83c\udd94,\ud83d\udcf4,\ud83d\udcf3,\ud83c\ude36,\ud83c\ude1a,\ud83c\ude38,\ud83c\ude3a,\ud83c\udd9a,\ud83c\ude51,\ud83d\udcae,\ud83c\ude50,\ud83c\ude34,\ud83c\ude35,\ud83c\ude39,\ud83c\ude32,\ud83c\udd8e,\ud83c\udd91,\ud83c\udd98,\u26d4,\ud83d\udcdb,\ud83d\udeab,\u274c,\u2b55,\ud83d\udca2,\ud83d\udeb7,\ud83d\udeaf,\ud83d\udeb3,\ud83d\udeb1,\ud83d\udd1e,\ud83d\udcf5,\ud83d\udead,\u2757,\u2755,\u2753,\u2754,\ud83d\udcaf")
                    .toMutableList()
            )
            (emojiAdapterLazy.value as EmojiAdapter).onEmojiClick = MultiCallback(22, this, current)
        }

        // Loads data only after every view and adapter above is ready.
        refreshFamilyInfo()
    }
}

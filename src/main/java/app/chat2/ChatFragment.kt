/*
 * Runs a one-to-one chat screen for the user in userId: it lists the conversation, shows that
 * user's name and lets the current user send text, emoji, voice clips, pictures and gifts.
 * onCreate or onRestoreState sets userId, createBinding builds the view binding, onViewCreated
 * wires the message list, input field and emoji grid and asks UserSession for the user, and
 * bindListeners attaches the click and touch handlers. Incoming messages and network changes
 * arrive through LiveEventBus observers bound to the view lifecycle and are handed to
 * MessageObserver. onVisible and onInvisible flip isPageShown, which gates the gift overlay.
 * onStop and onDestroy stop recording and playback and release the shared recorder, player and
 * timers.
 */
package app.chat2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.onItemChildClick
import app.adapter.onItemClick
import app.animation.GiftManager
import app.binding.CountdownBinding
import app.binding.apply.RoomGiftOverlay
import app.config.ConfigHolder
import app.crashlytics.process.CallbackDispatcher
import app.executor.TaskExecutor
import app.handler.MainHandlerQueue
import app.instrument.InstrumentHelper
import app.list.EmojiAdapter
import app.list.ItemTypeRegistry
import app.loading.StateLayoutHelper
import app.profile.ProfileLauncher
import app.room.callback.RoomStateManager
import app.state.RefObject
import app.stateview.StateView
import app.tasks.AudioPlayerHolder
import app.timer.CountdownTimer
import app.ui.base.BindingFragment
import app.user.LifecycleHelper
import app.session.UserSession
import app.util.view.adjustTopMargin
import app.util.ResourceUtils
import app.tracking.onClick
import app.view.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXReceiveMsg
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity

@SuppressLint("SetTextI18n")
class ChatFragment : BindingFragment<CountdownBinding>() {
    /**
     * Stays 0 until onCreate or onRestoreState reads the "userId" key. It is the peer account for
     * sending, for clearing unread counts and for the official-account check.
     */
    @JvmField var userId = 0
    var isOfficialUser = false

    /**
     * Holds the StateLayoutHelper wrapper that onViewCreated builds around flContent.
     */
    var pageIndicator: RefObject? = null

    var keyboardHeight: Int = 0

    var pageCount = 0

    var loadedCount = 0

    var recordStatus = 0

    /**
     * Recording timer; stopRecord and onDestroy stop it and drop the reference.
     */
    var recordTimer: CountdownTimer? = null
    /** The voice button's screen bounds, taken when a press starts (DispatchRunnable 19). */
    @JvmField var buttonLeft = 0
    @JvmField var buttonTop = 0
    @JvmField var buttonRight = 0
    @JvmField var buttonBottom = 0

    /**
     * Set to the current time each time the send button actually sends text.
     */
    var lastSendTime: Long = 0

    /**
     * Created in bindListeners over the rlRoomGift stub. onDestroy clears it, so every use goes
     * through a safe call.
     */
    var giftHandler: RoomGiftOverlay? = null
    /**
     * True between onVisible and onInvisible; forwardGiftMessage plays nothing while it is false.
     */
    var isPageShown = false

    val chatAdapter: ItemTypeRegistry by lazy { ItemTypeRegistry() }

    /**
     * Mirrors the text in etInput, updated after every edit.
     */
    var inputText = ""

    val emojiAdapter: EmojiAdapter by lazy { EmojiAdapter() }
    val menuOptionsLazy = lazy { ArrayList<Any?>() }

    val subscriptions = MainHandlerQueue()
    val sessionHolder by lazy { ArrayList<ChatUIEntity>() }

    /**
     * Adapter index of the voice message now playing, or -1 when none is playing.
     */
    @JvmField var playingPosition = -1

    val sysMsgAdapter = lazy { ChatPlayListener(this) }

    companion object {
        // 相邻两条消息间隔超过 10 分钟时插入一条时间条目
        @JvmStatic
        fun addTimeItems(list: List<ChatUIEntity>): ArrayList<ChatUIEntity> {
            // Builds a new list and leaves the input untouched. A lastTime of 0 means no message
            // has been seen yet, so the first message always gets a divider.
            val result = ArrayList<ChatUIEntity>()
            var lastTime = 0L
            for (entity in list) {
                // Gaps are whole seconds after integer division and must exceed 600. Example:
                // sendTimes 1,000,000, 1,300,000 and 2,000,000 ms give gaps of 300 s and 700 s.
                // The result is divider, m1, m2, divider, m3. A gap of 600,999 ms counts as 600 s
                // and adds no divider.
                if (lastTime == 0L || (entity.sendTime - lastTime) / 1000 > 600L) {
                    // uiType 2 marks the divider row; it carries only the sendTime of the message
                    // it precedes.
                    result.add(ChatUIEntity(uiType = 2, sendTime = entity.sendTime))
                }
                result.add(entity)
                lastTime = entity.sendTime
            }
            return result
        }

        @JvmStatic
        fun insertTimeDividers(list: List<*>): ArrayList<ChatUIEntity> = addTimeItems(list.filterIsInstance<ChatUIEntity>())

        @JvmStatic
        fun resetRecordingUi(fragment: ChatFragment) = fragment.stopRecord()
    }

    // 结束录音后恢复按住说话的界面
    fun stopRecord() {
        // Does nothing when the view is gone. It hides the recording overlay, restores the tip's
        // text and color, and rebuilds the hold-to-talk button as a filled rectangle with 30 dp
        // corners.
        binding?.apply {
            clRecord.visibility = View.GONE
            tvRecordTip.setTextColor(ResourceUtils.getColor(2131099828))
            tvRecordTip.text = ResourceUtils.getString(2131952791, null)
            tvLongSpeak.background =
                DrawableCreator
                    .Builder()
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .setSolidColor(ResourceUtils.getColor(2131099976))
                    .setCornersRadius(ResourceUtils.dp2px(30.0f))
                    .build()
            recordTimer?.stop()
            recordTimer = null
            // Stopping the Lottie animation here leaves no loop running after the overlay is
            // hidden.
            lavRecord.cancelAnimation()
        }
    }

    override fun logTag(): String = "ChatF"

    // 键盘弹出时把底部输入栏顶到键盘上方
    override fun onKeyboardHeightChanged(bottomMargin: Int) {
        binding?.apply {
            // A positive margin means the keyboard is up. The bar first returns to text mode, the
            // outside overlay is shown so a tap outside can dismiss the keyboard, and the field
            // takes focus before the bar is lifted by that margin.
            if (bottomMargin > 0) {
                resetInputViews()
                viewOutSide.isVisible = true
                etInput.requestFocus()
                llBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = bottomMargin
                }
                return
            }
            // Zero or a negative height puts the bar back at the bottom edge.
            llBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = 0
            }
        }
    }

    /**
     * Inflates without a parent, then looks up each required child in order. A failed lookup
     * raises an error that names the view that was not found.
     */
    override fun createBinding(inflater: LayoutInflater): CountdownBinding {
        val view = inflater.inflate(2131558632, null, false)
        var missingId = 2131362031
        // Before each lookup, missingId is set to that lookup's id. When a cast-and-find yields
        // null, return@run leaves the block and missingId still names the failed view. Only when
        // every lookup succeeds does the block return the binding.
        run {
            val clRecord = ViewFinder.findChildViewById(R.id.cl_record, view) as ConstraintLayout? ?: return@run
            missingId = 2131362134
            val etInput = ViewFinder.findChildViewById(R.id.et_input, view) as BLEditText? ?: return@run
            missingId = 2131362171
            val flContent = ViewFinder.findChildViewById(R.id.fl_container_2, view) as FrameLayout? ?: return@run
            missingId = 2131362282
            val ivAlbum = ViewFinder.findChildViewById(R.id.iv_setting, view) as ImageView? ?: return@run
            missingId = 2131362329
            val closeBtnContainer = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView? ?: return@run
            missingId = 2131362376
            ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView? ?: return@run
            missingId = 2131362452
            val ivVoice = ViewFinder.findChildViewById(R.id.iv_voice, view) as ImageView? ?: return@run
            missingId = 2131362664
            val expandGift = ViewFinder.findChildViewById(R.id.iv_message, view) as ImageView? ?: return@run
            missingId = 2131362750
            val ivEmoji = ViewFinder.findChildViewById(R.id.iv_emoji, view) as ImageView? ?: return@run
            missingId = 2131362868
            val llBottom = ViewFinder.findChildViewById(R.id.ll_bottom, view) as LinearLayout? ?: return@run
            missingId = 2131362973
            val lavRecord = ViewFinder.findChildViewById(R.id.lottie_record, view) as LottieAnimationView? ?: return@run
            missingId = 2131363212
            val rvChat = ViewFinder.findChildViewById(R.id.rv_chat, view) as RecyclerView? ?: return@run
            missingId = 2131363219
            val rvEmoji = ViewFinder.findChildViewById(R.id.rv_emoji, view) as RecyclerView? ?: return@run
            missingId = 2131363554
            val rlSend = ViewFinder.findChildViewById(R.id.tv_fans, view) as TextView? ?: return@run
            missingId = 2131363615
            val tvLongSpeak = ViewFinder.findChildViewById(R.id.tv_long_speak, view) as BLTextView? ?: return@run
            missingId = 2131363683
            val tvName = ViewFinder.findChildViewById(R.id.input_edit, view) as TextView? ?: return@run
            missingId = 2131363802
            val tvRecordTip = ViewFinder.findChildViewById(R.id.tv_record_tip, view) as TextView? ?: return@run
            missingId = 2131363832
            val tvStatus = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? ?: return@run
            missingId = 2131363953
            val vDivider = ViewFinder.findChildViewById(R.id.apply_button, view) as BLView? ?: return@run
            missingId = 2131363973
            val viewOutSide = ViewFinder.findChildViewById(R.id.view_out_side, view) ?: return@run
            missingId = 2131364028
            val rlRoomGift = ViewFinder.findChildViewById(R.id.vs_effect, view) as ViewStub? ?: return@run
            return CountdownBinding(
                view as ConstraintLayout,
                clRecord,
                etInput,
                flContent,
                ivAlbum,
                closeBtnContainer,
                ivVoice,
                expandGift,
                ivEmoji,
                llBottom,
                lavRecord,
                rvChat,
                rvEmoji,
                rlSend,
                tvLongSpeak,
                tvName,
                tvRecordTip,
                tvStatus,
                vDivider,
                viewOutSide,
                rlRoomGift,
            )
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // readable name for the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Jumps without animation to the last adapter row. An empty list gives -1 and is skipped.
     */
    fun scrollToBottom() {
        val manager = binding?.rvChat?.layoutManager as LinearLayoutManager?
        if (manager != null) {
            val last = manager.itemCount - 1
            if (last >= 0) {
                manager.scrollToPosition(last)
            }
        }
    }

    /**
     * Only gift messages (uiType 5) that carry a giftMsgEntity reach the overlay, and only while
     * the view is attached and the page is shown.
     */
    fun forwardGiftMessage(entity: ChatUIEntity) {
        if (isViewDetached() || !isPageShown || entity.uiType != 5) {
            return
        }
        val chatGiftEntity = entity.giftMsgEntity ?: return
        // The overlay receives a ReceiveGiftEntity keyed by the sender's uid, with the gift,
        // nickname and avatar copied from the chat entry.
        giftHandler?.enqueueGift(
            ReceiveGiftEntity(uid = entity.sendUserId).apply {
                gift = chatGiftEntity.gift
                customNick = chatGiftEntity.customNick
                customAvatar = chatGiftEntity.customAvatar
            },
        )
    }

    fun resetInputViews() {
        // Puts the bar into plain text mode. Each icon's tag is set to the same drawable id as its
        // image, so the shown icon can be read back from the view.
        binding?.apply {
            ivVoice.tag = 2131231218
            ivVoice.setImageResource(2131231218)
            ivEmoji.tag = 2131231225
            ivEmoji.setImageResource(2131231225)
            tvLongSpeak.isVisible = false
            rvEmoji.isVisible = false
            etInput.isVisible = true
        }
    }

    // The gift sheet and the album open only when the server allows this chat (ChatAction kinds 1, 2).
    fun showGiftSheet(targetId: Int, kind: Int) {
        ChatManager.checkSendPermission(viewLifecycleOwner, "send_gift", targetId, "", ChatAction(this, kind))
    }

    fun pickImage() {
        // Same server check as showGiftSheet, with the "send_pic" action for this chat's user and
        // ChatAction kind 2.
        ChatManager.checkSendPermission(viewLifecycleOwner, "send_pic", userId, "", ChatAction(this, 2))
    }

    // Focusing the text field closes the emoji panel.
    fun setupInputListener(input: View) {
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding?.rvEmoji?.isVisible = false
        }
    }

    // The names the chat's click listeners call.
    fun onResumed() = popBack() // the back button
    /**
     * Hides the keyboard for the same view whose focus was cleared.
     */
    fun clearFocusOf(view: View) { view.clearFocus(); hideKeyboard(view) }

    /**
     * Switches to text mode and shows the outside overlay. The focus request runs first, and the
     * soft keyboard request is posted 100 ms later on etInput.
     */
    fun showKeyboard() {
        binding?.apply {
            resetInputViews()
            viewOutSide.visibility = View.VISIBLE
            etInput.requestFocus()
            etInput.postDelayed({
                // A detached fragment has no context, so imm is null and no keyboard is requested.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
            }, 100L)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Shifts the back button by adjustTopMargin, then widens its touch area by 10 on each
            // side.
            closeBtnContainer.adjustTopMargin()
            if (binding != null) {
                // Both observers are bound to viewLifecycleOwner, so they stop when the view is
                // destroyed. Received messages go to MessageObserver kind 0.
                LiveEventBus.get(EventYXReceiveMsg::class.java).observe(viewLifecycleOwner) {
                    MessageObserver(this@ChatFragment, 0).onChanged(it)
                }
                LiveEventBus.get(EventNetWorkChange::class.java).observe(viewLifecycleOwner) {
                    // After a network change the official-account state and title are refreshed
                    // before MessageObserver kind 1 runs.
                    refreshOfficialState()
                    MessageObserver(this@ChatFragment, 1).onChanged(it)
                }
            }

            expandClickArea(closeBtnContainer, 10.0f)

            // The wrapper starts in its content state; pageIndicator keeps it for later state
            // changes.
            val stateHolder = StateLayoutHelper.wrap(flContent)
            val stateView = stateHolder.stateView as StateView
            stateView.show(stateView.contentState)
            pageIndicator = stateHolder

            binding?.rvChat?.apply {
                addOnScrollListener(ChatScrollListener(this@ChatFragment))
                isNestedScrollingEnabled = false
                itemAnimator = null
                // stackFromEnd keeps a short conversation against the input bar. With itemAnimator
                // null, row updates such as the play-state toggle redraw without animation.
                layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
                adapter = chatAdapter
                chatAdapter.onItemClick { rows, row, position ->
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // The keyboard is hidden before the row's own handler runs.
                    imm?.hideSoftInputFromWindow(windowToken, 0)
                    // Then the row's own tap (CallbackDispatcher 10): a voice message plays or stops, a picture opens
                    // its preview, a system, follow, shared-room or family-share row opens what it names.
                    CallbackDispatcher(10, this@ChatFragment).onItemClick(rows, row, position)
                }
                chatAdapter.setOnItemLongClickListener(app.medal.MultiCallback(20, this@ChatFragment, this))
                // A tap on a row's avatar opens that message sender's profile. A position with no
                // ChatUIEntity does nothing.
                chatAdapter.onItemChildClick(R.id.iv_chat_avatar) { _, _, position ->
                    (chatAdapter.getItem(position) as ChatUIEntity?)?.let {
                        ProfileLauncher.open(requireContext(), it.sendUserId)
                    }
                }
                // Every list change jumps to the last row, so new messages stay in view.
                chatAdapter.onListChanged = {
                    scrollToPosition(chatAdapter.itemCount - 1)
                }
            }

            binding?.etInput?.apply {
                doAfterTextChanged { text ->
                    inputText = text?.toString().orEmpty()
                }
                // The keyboard's Send action performs a click on rlSend, so it goes through the
                // same trim-and-send path as the button. Other actions are not consumed.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        binding?.rlSend?.performClick()
                        true
                    } else {
                        false
                    }
                }
                setupInputListener(this)
            }

            binding?.apply {
                // A six-column grid. With fixed size and no animator, the panel stays the same
                // size as rows are bound.
                rvEmoji.layoutManager = GridLayoutManager(root.context, 6)
                rvEmoji.adapter = emojiAdapter
                rvEmoji.itemAnimator = null
                rvEmoji.setHasFixedSize(true)
                // The comma-separated string is split with surrounding whitespace ignored, and
                // each piece becomes one emoji cell in order.
                emojiAdapter.submitList(
                    "\ud83d\ude00,\ud83d\ude03,\ud83d\ude04,\ud83d\ude01,\ud83d\ude06,\ud83d\ude05,\ud83d\ude02,\ud83e\udd23,\ud83d\ude07,\ud83d\ude09,\ud83d\ude0a,\ud83d\ude42,\ud83d\ude43,\u263a,\ud83d\ude0b,\ud83d\ude0c,\ud83d\ude0d,\ud83e\udd70,\ud83d\ude18,\ud83d\ude17,\ud83d\ude19,\ud83d\ude1a,\ud83e\udd2a,\ud83d\ude1c,\ud83d\ude1d,\ud83d\ude1b,\ud83e\udd11,\ud83d\ude0e,\ud83e\udd13,\ud83e\uddd0,\ud83e\udd20,\ud83e\udd73,\ud83e\udd21,\ud83d\ude0f,\ud83d\ude36,\ud83d\ude10,\ud83d\ude11,\ud83d\ude12,\ud83d\ude44,\ud83e\udd28,\ud83e\udd14,\ud83e\udd2b,\ud83e\udd2d,\ud83e\udd17,\ud83e\udd25,\ud83d\ude33,\ud83d\ude1e,\ud83d\ude1f,\ud83d\ude24,\ud83d\ude20,\ud83d\ude21,\ud83e\udd2c,\ud83d\ude14,\ud83d\ude15,\ud83d\ude41,\ud83d\ude2c,\ud83e\udd7a,\ud83d\ude23,\ud83d\ude16,\ud83d\ude2b,\ud83d\ude29,\ud83e\udd71,\ud83d\ude2a,\ud83d\ude2e\u200d\ud83d\udca8,\ud83d\ude2e,\ud83d\ude31,\ud83d\ude28,\ud83d\ude30,\ud83d\ude25,\ud83d\ude13,\ud83d\ude2f,\ud83d\ude26,\ud83d\ude27,\ud83d\ude22,\ud83d\ude2d,\ud83e\udd24,\ud83e\udd29,\ud83d\ude35,\ud83d\ude35\u200d\ud83d\udcab,\ud83e\udd74,\ud83d\ude32,\ud83e\udd2f,\ud83e\udd10,\ud83d\ude37,\ud83e\udd15,\ud83e\udd12,\ud83e\udd2e,\ud83e\udd22,\ud83e\udd27,\ud83e\udd75,\ud83e\udd76,\ud83d\ude36\u200d\ud83c\udf2b\ufe0f,\ud83d\ude34,\ud83d\udca4,\ud83d\ude08,\ud83d\udc7f,\ud83d\udc79,\ud83d\udc7a,\ud83d\udca9,\ud83d\udc7b,\ud83d\udc80,\ud83d\udc7d,\ud83e\udd16,\ud83c\udf83,\ud83d\ude3a,\ud83d\ude38,\ud83d\ude39,\ud83d\ude3b,\ud83d\ude3c,\ud83d\ude3d,\ud83d\ude40,\ud83d\ude3f,\ud83d\ude3e,\ud83d\udc50,\ud83e\udd32,\ud83d\ude4c,\ud83d\udc4f,\ud83d\ude4f,\ud83e\udd1d,\ud83d\udc4d,\ud83d\udc4e,\ud83d\udc4a,\u270a,\ud83e\udd1b,\ud83e\udd1c,\ud83e\udd1e,\u270c,\ud83e\udd18,\ud83e\udd1f,\ud83d\udc4c,\ud83e\udd0f,\ud83d\udc48,\ud83d\udc49,\ud83d\udc46,\ud83d\udc47,\u261d,\u270b,\ud83e\udd1a,\ud83d\udd90,\ud83d\udd96,\ud83d\udc4b,\ud83e\udd19,\ud83d\udcaa,\ud83e\uddbe,\ud83d\udd95,\ud83e\udd33,\ud83d\udc85,\ud83e\uddb5,\ud83e\uddbf,\ud83e\uddb6,\ud83d\udc44,\ud83e\uddb7,\ud83d\udc45,\ud83d\udc42,\ud83e\uddbb,\ud83d\udc43,\ud83d\udc41,\ud83d\udc40,\ud83e\udde0,\ud83e\uddb4,\ud83d\udc64,\ud83d\udc65,\ud83d\udde3,\ud83d\udc76,\ud83d\udc67,\ud83e\uddd2,\ud83d\udc66,\ud83d\udc69,\ud83e\uddd1,\ud83d\udc68,\ud83d\udc69\u200d\ud83e\uddb1,\ud83e\uddd1\u200d\ud83e\uddb1,\ud83d\udc68\u200d\ud83e\uddb1,\ud83d\udc69\u200d\ud83e\uddb0,\ud83e\uddd1\u200d\ud83e\uddb0,\ud83d\udc68\u200d\ud83e\uddb0,\ud83d\udc71\u200d\u2640\ufe0f,\ud83d\udc71,\ud83d\udc71\u200d\u2642\ufe0f,\ud83d\udc69\u200d\ud83e\uddb3,\ud83e\uddd1\u200d\ud83e\uddb3,\ud83d\udc68\u200d\ud83e\uddb3,\ud83d\udc69\u200d\ud83e\uddb2,\ud83e\uddd1\u200d\ud83e\uddb2,\ud83d\udc68\u200d\ud83e\uddb2,\ud83e\uddd4\u200d\u2640\ufe0f,\ud83e\uddd4,\ud83e\uddd4\u200d\u2642\ufe0f,\ud83d\udc75,\ud83e\uddd3,\ud83d\udc74,\ud83d\udc72,\ud83d\udc73\u200d\u2640\ufe0f,\ud83d\udc73,\ud83d\udc73\u200d\u2642\ufe0f,\ud83e\uddd5,\ud83d\udc7c,\ud83d\udc78,\ud83e\udd34,\ud83d\udc70,\ud83d\udc70\u200d\u2640\ufe0f,\ud83d\udc70\u200d\u2642\ufe0f,\ud83e\udd35\u200d\u2640\ufe0f,\ud83e\udd35,\ud83e\udd35\u200d\u2642\ufe0f,\ud83d\ude47\u200d\u2640\ufe0f,\ud83d\ude47,\ud83d\ude47\u200d\u2642\ufe0f,\ud83e\udd30,\ud83e\udd31,\ud83d\udc69\u200d\ud83c\udf7c,\ud83e\uddd1\u200d\ud83c\udf7c,\ud83d\udc68\u200d\ud83c\udf7c,\ud83e\uddce\u200d\u2640\ufe0f,\ud83e\uddce,\ud83e\uddce\u200d\u2642\ufe0f,\ud83e\uddcd\u200d\u2640\ufe0f,\ud83e\uddcd,\ud83e\uddcd\u200d\u2642\ufe0f,\ud83d\udc83,\ud83d\udd7a,\ud83d\udc6b,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc68,\ud83d\udc91,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc8b\u200d\ud83d\udc68,\ud83d\udc8f,\u2764,\ud83e\udde1,\ud83d\udc9b,\ud83d\udc9a,\ud83d\udc99,\ud83d\udc9c,\ud83e\udd0e,\ud83d\udda4,\ud83e\udd0d,\ud83d\udc94,\ud83d\udc95,\ud83d\udc9e,\ud83d\udc93,\ud83d\udc97,\ud83d\udc96,\ud83d\udc98,\ud83d\udc9d,\u2764\ufe0f\u200d\ud83d\udd25,\u2764\ufe0f\u200d\ud83e\ude79,\ud83d\udc9f,\ud83d\udd49,\ud83d\udd2f,\ud83d\udd4e,\ud83d\uded0,\u26ce,\u2648,\u2649,\u264a,\u264b,\u264c,\u264d,\u264e,\u264f,\u2650,\u2651,\u2652,\u2653,\ud83c\udd94,\ud83d\udcf4,\ud83d\udcf3,\ud83c\ude36,\ud83c\ude1a,\ud83c\ude38,\ud83c\ude3a,\ud83c\udd9a,\ud83c\ude51,\ud83d\udcae,\ud83c\ude50,\ud83c\ude34,\ud83c\ude35,\ud83c\ude39,\ud83c\ude32,\ud83c\udd8e,\ud83c\udd91,\ud83c\udd98,\u26d4,\ud83d\udcdb,\ud83d\udeab,\u274c,\u2b55,\ud83d\udca2,\ud83d\udeb7,\ud83d\udeaf,\ud83d\udeb3,\ud83d\udeb1,\ud83d\udd1e,\ud83d\udcf5,\ud83d\udead,\u2757,\u2755,\u2753,\u2754,\ud83d\udcaf"
                        .split(Regex("\\s*,\\s*"))
                        .toMutableList(),
                )
                // A tapped emoji is appended at the end of the field, not at the cursor.
                emojiAdapter.onEmojiClick = { emoji ->
                    etInput.append(emoji)
                }
            }
            // Runs before the user fetch, so the input bar already matches the account type when
            // the data arrives.
            refreshOfficialState()
            // The chat's user, then its history (ChatCallback kinds 0 and 1), as on a reconnect (MessageObserver kind 1).
            UserSession.fetchUserInfo(viewLifecycleOwner, userId, 1, ChatCallback(this@ChatFragment, 0))
        }
    }

    fun updateAudioPlaying(position: Int, isPlaying: Boolean) {
        // Positions outside 0 until size-1 are ignored. A valid row has its voice entry's
        // isPlaying set and only that row is redrawn.
        if (chatAdapter.items.size > position && position > -1) {
            val item = chatAdapter.getItem(position) as ChatUIEntity?
            if (item != null) {
                item.sendAudio?.isPlaying = isPlaying
                chatAdapter.notifyItemChanged(position)
            }
        }
        // A stop always clears playingPosition, even when the position was out of range.
        if (!isPlaying) {
            this.playingPosition = -1
        }
    }

    /**
     * Marks the chat as official when userId appears in the configured system-message user list.
     * Official chats hide the whole input bar; a missing config counts as not official.
     */
    fun refreshOfficialState() {
        binding?.apply {
            val officialUser = ConfigHolder.config?.sysMsgUserList?.firstOrNull { it.uid == userId }
            isOfficialUser = officialUser != null
            llBottom.visibility = if (!isOfficialUser) View.VISIBLE else View.GONE
            resetInputViews()
            // The name is written through binding?, so a reply that arrives after the view is
            // destroyed is dropped.
            LifecycleHelper.loadUserInfo(viewLifecycleOwner, this@ChatFragment.userId, 1) { userInfo: UserInfoEntity? ->
                binding?.tvName?.text = userInfo?.nick
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments userId stays 0. Without the key, Bundle.getInt also returns 0.
        arguments?.let {
            userId = it.getInt("userId")
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // Restores userId from the saved bundle and re-runs the official-account check and name
        // load.
        userId = savedInstanceState.getInt("userId")
        refreshOfficialState()
    }

    override fun onInvisible() {
        super.onInvisible()
        isPageShown = false
    }

    override fun onStop() {
        super.onStop()
        // The unread count for this peer's P2P session is cleared on TaskExecutor, off the main
        // thread, each time the screen stops.
        val account = userId.toString()
        val sessionType = SessionTypeEnum.P2P
        TaskExecutor.execute {
            NIMClient.getService(MsgService::class.java).clearUnreadCount(account, sessionType)
        }
        // Passing true takes the same path as a cancelled touch. Any voice playback and queued
        // gifts are also stopped.
        ChatManager.stopRecording(true)
        ChatMessageHelper.stopAudioPlayback()
        giftHandler?.resetByKind()
    }

    /**
     * Releases the shared recorder and player held in InstrumentHelper and AudioPlayerHolder. The
     * listener is removed before the player reference is dropped, so no callback reaches this
     * fragment.
     */
    override fun onDestroy() {
        recordTimer?.stop()
        recordTimer = null

        // 释放录音器
        InstrumentHelper.audioRecorder?.destroyAudioRecorder()
        InstrumentHelper.audioRecorder = null

        // 释放播放器
        AudioPlayerHolder.player?.stop()
        AudioPlayerHolder.player?.setOnPlayListener(null)
        AudioPlayerHolder.player = null

        // Cancels all pending work in subscriptions before the gift overlay reference is dropped.
        subscriptions.cancelAll()
        giftHandler = null
        // The gift combo counters are reset only when RoomStateManager has no room info.
        if (!RoomStateManager.hasRoomInfo()) {
            GiftManager.comboCount = 0
            GiftManager.comboGiftId = 0
            GiftManager.comboTargetId = 0
        }
        super.onDestroy()
    }

    override fun onVisible() {
        super.onVisible()
        isPageShown = true
        // Each time the page becomes visible, ChatManager.activeUserId is set to this chat's user.
        ChatManager.activeUserId = userId
    }

    /**
     * All handlers act on the current binding. giftHandler is created here, so gifts can be
     * forwarded only after this runs.
     */
    override fun bindListeners() {
        binding?.apply {
            giftHandler = RoomGiftOverlay(rlRoomGift, this@ChatFragment)
            closeBtnContainer.onClick {
                ChatClickListener(this@ChatFragment, 0).onClick(it)
            }
            rlSend.onClick {
                // Blank or whitespace-only input sends nothing and leaves the field as it is.
                // Otherwise the field is cleared before the text goes out as a P2P message.
                val text = etInput.text?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) {
                    etInput.setText("")
                    lastSendTime = System.currentTimeMillis()
                    ChatManager.sendText(userId.toString(), SessionTypeEnum.P2P, text)
                }
            }
            expandGift.onClick {
                showGiftSheet(userId, 1)
            }
            ivAlbum.onClick {
                pickImage()
            }
            ivVoice.onClick {
                // Toggles between hold-to-talk and typing. Leaving voice mode goes through
                // showKeyboard, and entering it hides the field, the emoji grid and the outside
                // overlay.
                if (tvLongSpeak.isVisible) {
                    showKeyboard()
                } else {
                    tvLongSpeak.isVisible = true
                    etInput.isVisible = false
                    rvEmoji.isVisible = false
                    viewOutSide.isVisible = false
                }
            }
            ivEmoji.onClick {
                // Toggles the emoji grid. A second tap returns to the keyboard, and opening the
                // grid keeps the text field visible so emoji land in it.
                if (rvEmoji.isVisible) {
                    showKeyboard()
                } else {
                    rvEmoji.isVisible = true
                    tvLongSpeak.isVisible = false
                    etInput.isVisible = true
                }
            }
            // A tap outside the bar hides the keyboard, the overlay and the emoji grid together.
            viewOutSide.onClick {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(etInput.windowToken, 0)
                viewOutSide.isVisible = false
                rvEmoji.isVisible = false
            }
            // Returning true consumes every event, so the button keeps getting touch events after
            // ACTION_DOWN and the UP or CANCEL that ends the recording reaches it.
            // The press records and the release sends or drops the clip (VoiceTouchListener 0, DispatchRunnable 19).
            val voiceTouch = VoiceTouchListener(this, this@ChatFragment, 0)
            // VoiceTouchListener sees each event first. Then ACTION_DOWN shows the recording
            // overlay.
            tvLongSpeak.setOnTouchListener { _, event ->
                voiceTouch.onTouch(tvLongSpeak, event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        clRecord.isVisible = true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // UP passes false and CANCEL passes true, so only a cancelled gesture
                        // takes the cancel path. In both cases stopRecord resets the button and
                        // overlay.
                        ChatManager.stopRecording(event.action == MotionEvent.ACTION_CANCEL)
                        stopRecord()
                    }
                }
                true
            }
            // A follow-state change re-runs the official-account check and reloads the displayed
            // name.
            LiveEventBus.get(EventFollowStateChange::class.java).observe(viewLifecycleOwner) {
                refreshOfficialState()
            }
        }
    }
}

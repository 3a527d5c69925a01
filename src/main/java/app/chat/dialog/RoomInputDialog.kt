/*
 * Runs a room chat input popup with a text field, a six-column emoji grid and send, switch and
 * action buttons. setupDialog issues a GET to /room/stream/checkSendMsg, then wires the field,
 * grid and buttons to dispatcher objects and restores any earlier inputText. Picked emoji are
 * appended to inputText; sendBulletScreen either posts it to room/stream/sendBulletScreen when
 * ivBulletScreen is selected or passes it to sendInputText, which queues an EVENT_INPUT_TEXT task
 * and clears the field. The ivSend tag records which image that button shows, and
 * onKeyboardHeightChange reads it to decide whether a closed keyboard dismisses the popup.
 */
package app.chat.dialog

import app.adapter.BaseBindingAdapter
import app.binding.DialogRoomEmojiInputBinding
import app.dispatch3.LambdaDispatcher
import app.click.ClickDispatcher
import app.collection.MapUtils
import app.common.Logger2
import app.util.ToastUtils
import app.report.ErrorReporter
import app.handler.MainHandlerQueue
import app.json.AppDispatchers
import app.list.TextItemBinder
import app.taltenor.ResponseCallback
import app.mall.mine.CallbackDispatcher
import app.mall.mine.ResponseDispatcher
import app.medal.ActionDispatcher
import app.medal.MultiCallback
import app.network.HttpManager
import app.params.HashCombiner
import types.TypeHelper
import app.request.ResponseHandler
import app.room.socket.NamedTask
import app.room.callback.RoomStateManager
import app.lifecycle.LifecycleBinder
import app.session.UserSession
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.task.RequestSigner
import app.ext.ViewClicks
import app.ui.base.BaseDragPopup
import app.util.AppUtils
import app.utils.CommonUtils
import app.view.ViewFinder
import net.rentarex.HttpRequestFactory
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText

class RoomInputDialog(context: Activity) : BaseDragPopup<DialogRoomEmojiInputBinding>(context) {

    /**
     * Created on first use in setupDialog. insertEmoji reads its items by position, so the list
     * submitted there defines which emoji each grid cell inserts.
     */
    private val emojiAdapter by lazy { TextItemBinder() }
    var isSending = false
    /**
     * Holds delayed main-thread work for this popup; onDismissDialog cancels keyboardCallback on
     * it and then clears everything else still queued.
     */
    val keyboardObserver = MainHandlerQueue()
    /**
     * Read by keyboardCallback: a send happens only while this is non-empty, and the callback
     * resets it to empty afterwards.
     */
    var pendingText = ""
    /**
     * Text of the field as this class tracks it. insertEmoji appends to it, setupDialog puts it
     * back into a reused field, and sendInputText and sendBulletScreen send it, so it must be kept
     * current with what is typed.
     */
    var inputText: String = ""
    /**
     * Time in milliseconds of the last send that passed the one-second throttle in
     * sendBulletScreen; 0 lets the first send through.
     */
    var lastSendTime = 0L
    /**
     * Starts false so that the first keyboard height report is ignored by onKeyboardHeightChange.
     */
    var isFirstShowKeyboard = false

    override fun getImplLayoutId(): Int = R.layout.dialog_room_emoji_input

    /**
     * Must run after the view binding exists, since every step here goes through mViewBinding; if
     * the binding is null, no request is made and nothing is wired.
     */
    override fun setupDialog() {
        super.setupDialog()
        if (mViewBinding != null) {
            requestWhetherSendMessage()
        }
        mViewBinding?.apply {

            etInput.addTextChangedListener(TextChangeWatcher(this@RoomInputDialog, 7))
            etInput.setOnEditorActionListener(EditorActionHandler(this@RoomInputDialog, 4))
            etInput.onFocusChangeListener =
                EmojiFocusListener(this, this@RoomInputDialog)
            // Restores text left in inputText from earlier use and puts the cursor after its last
            // character, so typing continues at the end.
            if (inputText.isNotEmpty()) {
                etInput.setText(inputText)
                etInput.setSelection(inputText.length)
            }
            // Focus is requested 150 ms later rather than at once. If requestFocus refuses,
            // requestFocusFromTouch is tried as a fallback.
            etInput.postDelayed({
                etInput.let {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    if (!it.requestFocus()) {
                        it.requestFocusFromTouch()
                    }
                }
            }, 150L)

            // Six emoji per row. Item animations are off and the size is fixed, since the list is
            // set once and never changes here.
            rvEmoji.layoutManager = GridLayoutManager(root.context, 6)
            rvEmoji.adapter = emojiAdapter
            rvEmoji.itemAnimator = null
            rvEmoji.setHasFixedSize(true)
            // Emoji panel entries, separated by commas
            emojiAdapter.submitList("\ud83d\ude00,\ud83d\ude03,\ud83d\ude04,\ud83d\ude01,\ud83d\ude06,\ud83d\ude05,\ud83d\ude02,\ud83e\udd23,\ud83d\ude07,\ud83d\ude09,\ud83d\ude0a,\ud83d\ude42,\ud83d\ude43,\u263a,\ud83d\ude0b,\ud83d\ude0c,\ud83d\ude0d,\ud83e\udd70,\ud83d\ude18,\ud83d\ude17,\ud83d\ude19,\ud83d\ude1a,\ud83e\udd2a,\ud83d\ude1c,\ud83d\ude1d,\ud83d\ude1b,\ud83e\udd11,\ud83d\ude0e,\ud83e\udd13,\ud83e\uddd0,\ud83e\udd20,\ud83e\udd73,\ud83e\udd21,\ud83d\ude0f,\ud83d\ude36,\ud83d\ude10,\ud83d\ude11,\ud83d\ude12,\ud83d\ude44,\ud83e\udd28,\ud83e\udd14,\ud83e\udd2b,\ud83e\udd2d,\ud83e\udd17,\ud83e\udd25,\ud83d\ude33,\ud83d\ude1e,\ud83d\ude1f,\ud83d\ude24,\ud83d\ude20,\ud83d\ude21,\ud83e\udd2c,\ud83d\ude14,\ud83d\ude15,\ud83d\ude41,\ud83d\ude2c,\ud83e\udd7a,\ud83d\ude23,\ud83d\ude16,\ud83d\ude2b,\ud83d\ude29,\ud83e\udd71,\ud83d\ude2a,\ud83d\ude2e\u200d\ud83d\udca8,\ud83d\ude2e,\ud83d\ude31,\ud83d\ude28,\ud83d\ude30,\ud83d\ude25,\ud83d\ude13,\ud83d\ude2f,\ud83d\ude26,\ud83d\ude27,\ud83d\ude22,\ud83d\ude2d,\ud83e\udd24,\ud83e\udd29,\ud83d\ude35,\ud83d\ude35\u200d\ud83d\udcab,\ud83e\udd74,\ud83d\ude32,\ud83e\udd2f,\ud83e\udd10,\ud83d\ude37,\ud83e\udd15,\ud83e\udd12,\ud83e\udd2e,\ud83e\udd22,\ud83e\udd27,\ud83e\udd75,\ud83e\udd76,\ud83d\ude36\u200d\ud83c\udf2b\ufe0f,\ud83d\ude34,\ud83d\udca4,\ud83d\ude08,\ud83d\udc7f,\ud83d\udc79,\ud83d\udc7a,\ud83d\udca9,\ud83d\udc7b,\ud83d\udc80,\ud83d\udc7d,\ud83e\udd16,\ud83c\udf83,\ud83d\ude3a,\ud83d\ude38,\ud83d\ude39,\ud83d\ude3b,\ud83d\ude3c,\ud83d\ude3d,\ud83d\ude40,\ud83d\ude3f,\ud83d\ude3e,\ud83d\udc50,\ud83e\udd32,\ud83d\ude4c,\ud83d\udc4f,\ud83d\ude4f,\ud83e\udd1d,\ud83d\udc4d,\ud83d\udc4e,\ud83d\udc4a,\u270a,\ud83e\udd1b,\ud83e\udd1c,\ud83e\udd1e,\u270c,\ud83e\udd18,\ud83e\udd1f,\ud83d\udc4c,\ud83e\udd0f,\ud83d\udc48,\ud83d\udc49,\ud83d\udc46,\ud83d\udc47,\u261d,\u270b,\ud83e\udd1a,\ud83d\udd90,\ud83d\udd96,\ud83d\udc4b,\ud83e\udd19,\ud83d\udcaa,\ud83e\uddbe,\ud83d\udd95,\ud83e\udd33,\ud83d\udc85,\ud83e\uddb5,\ud83e\uddbf,\ud83e\uddb6,\ud83d\udc44,\ud83e\uddb7,\ud83d\udc45,\ud83d\udc42,\ud83e\uddbb,\ud83d\udc43,\ud83d\udc41,\ud83d\udc40,\ud83e\udde0,\ud83e\uddb4,\ud83d\udc64,\ud83d\udc65,\ud83d\udde3,\ud83d\udc76,\ud83d\udc67,\ud83e\uddd2,\ud83d\udc66,\ud83d\udc69,\ud83e\uddd1,\ud83d\udc68,\ud83d\udc69\u200d\ud83e\uddb1,\ud83e\uddd1\u200d\ud83e\uddb1,\ud83d\udc68\u200d\ud83e\uddb1,\ud83d\udc69\u200d\ud83e\uddb0,\ud83e\uddd1\u200d\ud83e\uddb0,\ud83d\udc68\u200d\ud83e\uddb0,\ud83d\udc71\u200d\u2640\ufe0f,\ud83d\udc71,\ud83d\udc71\u200d\u2642\ufe0f,\ud83d\udc69\u200d\ud83e\uddb3,\ud83e\uddd1\u200d\ud83e\uddb3,\ud83d\udc68\u200d\ud83e\uddb3,\ud83d\udc69\u200d\ud83e\uddb2,\ud83e\uddd1\u200d\ud83e\uddb2,\ud83d\udc68\u200d\ud83e\uddb2,\ud83e\uddd4\u200d\u2640\ufe0f,\ud83e\uddd4,\ud83e\uddd4\u200d\u2642\ufe0f,\ud83d\udc75,\ud83e\uddd3,\ud83d\udc74,\ud83d\udc72,\ud83d\udc73\u200d\u2640\ufe0f,\ud83d\udc73,\ud83d\udc73\u200d\u2642\ufe0f,\ud83e\uddd5,\ud83d\udc7c,\ud83d\udc78,\ud83e\udd34,\ud83d\udc70,\ud83d\udc70\u200d\u2640\ufe0f,\ud83d\udc70\u200d\u2642\ufe0f,\ud83e\udd35\u200d\u2640\ufe0f,\ud83e\udd35,\ud83e\udd35\u200d\u2642\ufe0f,\ud83d\ude47\u200d\u2640\ufe0f,\ud83d\ude47,\ud83d\ude47\u200d\u2642\ufe0f,\ud83e\udd30,\ud83e\udd31,\ud83d\udc69\u200d\ud83c\udf7c,\ud83e\uddd1\u200d\ud83c\udf7c,\ud83d\udc68\u200d\ud83c\udf7c,\ud83e\uddce\u200d\u2640\ufe0f,\ud83e\uddce,\ud83e\uddce\u200d\u2642\ufe0f,\ud83e\uddcd\u200d\u2640\ufe0f,\ud83e\uddcd,\ud83e\uddcd\u200d\u2642\ufe0f,\ud83d\udc83,\ud83d\udd7a,\ud83d\udc6b,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc68,\ud83d\udc91,\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc8b\u200d\ud83d\udc68,\ud83d\udc8f,\u2764,\ud83e\udde1,\ud83d\udc9b,\ud83d\udc9a,\ud83d\udc99,\ud83d\udc9c,\ud83e\udd0e,\ud83d\udda4,\ud83e\udd0d,\ud83d\udc94,\ud83d\udc95,\ud83d\udc9e,\ud83d\udc93,\ud83d\udc97,\ud83d\udc96,\ud83d\udc98,\ud83d\udc9d,\u2764\ufe0f\u200d\ud83d\udd25,\u2764\ufe0f\u200d\ud83e\ude79,\ud83d\udc9f,\ud83d\udd49,\ud83d\udd2f,\ud83d\udd4e,\ud83d\uded0,\u26ce,\u2648,\u2649,\u264a,\u264b,\u264c,\u264d,\u264e,\u264f,\u2650,\u2651,\u2652,\u2653,\ud83c\udd94,\ud83d\udcf4,\ud83d\udcf3,\ud83c\ude36,\ud83c\ude1a,\ud83c\ude38,\ud83c\ude3a,\ud83c\udd9a,\ud83c\ude51,\ud83d\udcae,\ud83c\ude50,\ud83c\ude34,\ud83c\ude35,\ud83c\ude39,\ud83c\ude32,\ud83c\udd8e,\ud83c\udd91,\ud83c\udd98,\u26d4,\ud83d\udcdb,\ud83d\udeab,\u274c,\u2b55,\ud83d\udca2,\ud83d\udeb7,\ud83d\udeaf,\ud83d\udeb3,\ud83d\udeb1,\ud83d\udd1e,\ud83d\udcf5,\ud83d\udead,\u2757,\u2755,\u2753,\u2754,\ud83d\udcaf".split(Regex("\\s*,\\s*")).toMutableList())
            // Grid taps go to MultiCallback kind 26 with this dialog and binding; insertEmoji in
            // the companion has the matching dialog, binding, adapter, view and position
            // parameters.
            emojiAdapter.onItemClickListener = MultiCallback(26, this@RoomInputDialog, this)
            // Starts the button on the send image and ICON_SEND tag, which onKeyboardHeightChange
            // relies on.
            updateSendButton()
        }

        mViewBinding?.let {
            // The one ivSend button serves for both send and emoji actions; ClickDispatcher kind
            // 14 gets the binding, from which it can read the button's tag.
            ViewClicks.setOnClick(it.ivSend, null, ClickDispatcher(14, this@RoomInputDialog, it), 3)
            // The switch listener gets only the binding, not the dialog; sendBulletScreen later
            // reads ivBulletScreen.isSelected to pick the send path.
            ViewClicks.setOnClick(
                it.ivBulletScreen,
                null,
                SwitchClickListener(2, it),
                3
            )
            // Both action buttons share ActionClickListener and differ only by the index 0 or 1.
            ViewClicks.setOnClick(
                it.ivActionFirst,
                null,
                ActionClickListener(this@RoomInputDialog, 0),
                3
            )
            ViewClicks.setOnClick(
                it.ivActionSecond,
                null,
                ActionClickListener(this@RoomInputDialog, 1),
                3
            )
        }
    }

    /**
     * Looks up each required view in a fixed order and returns the binding only if all eight are
     * found. The constant assigned to id before each lookup is read only in the exception, so a
     * failed lookup reports the resource name of the ID assigned last. The view found by
     * dialog_room_emoji_input_view is checked for presence but not passed to the binding.
     */
    override fun getViewBinding(): DialogRoomEmojiInputBinding {
        val rootView = popupImplView
        var id = 2131362134
        val etInput = ViewFinder.findChildViewById(R.id.et_input, rootView) as BLEditText?
        if (etInput != null) {
            id = 2131362452
            val ivSend = ViewFinder.findChildViewById(R.id.iv_voice, rootView) as ImageView?
            if (ivSend != null) {
                id = 2131362662
                val ivActionFirst = ViewFinder.findChildViewById(R.id.iv_help, rootView) as ImageView?
                if (ivActionFirst != null) {
                    id = 2131362688
                    val ivBulletScreen = ViewFinder.findChildViewById(R.id.iv_switch, rootView) as ImageView?
                    if (ivBulletScreen != null) {
                        id = 2131362748
                        val ivActionSecond = ViewFinder.findChildViewById(R.id.iv_action_second, rootView) as ImageView?
                        if (ivActionSecond != null) {
                            id = 2131363219
                            val rvEmoji = ViewFinder.findChildViewById(R.id.rv_emoji, rootView) as RecyclerView?
                            if (rvEmoji != null) {
                                id = 2131363473
                                if ((ViewFinder.findChildViewById(R.id.dialog_room_emoji_input_view, rootView) as TextView?) != null) {
                                    id = 2131363963
                                    val bottomView = ViewFinder.findChildViewById(R.id.bottom_view, rootView)
                                    if (bottomView != null) {
                                        // The root is cast to ConstraintLayout, so a different
                                        // root type in the layout fails here with a cast error
                                        // instead of the missing-view exception.
                                        return DialogRoomEmojiInputBinding(
                                            rootView as ConstraintLayout, etInput, ivSend, ivActionFirst,
                                            ivBulletScreen, ivActionSecond, rvEmoji, bottomView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both cancels run before super, so neither keyboardCallback nor any other queued work can run
     * against a popup that is being torn down.
     */
    override fun onDismissDialog() {
        keyboardObserver.cancel(keyboardCallback)
        keyboardObserver.cancelAll()
        super.onDismissDialog()
    }

    override fun getLogTag(): String = "RoomInputDialog"

    /** Shows the emoji list (posted once the keyboard has gone, after the emoji icon is tapped). */
    val emojiTask = Runnable {
        mViewBinding?.rvEmoji?.visibility = android.view.View.VISIBLE
    }

    /**
     * Sends over the socket path (true), not the bullet-screen path, and clears pendingText
     * afterwards, so repeated posts of this callback send nothing until pendingText is set again.
     * Note that the text sent is inputText, not pendingText.
     */
    val keyboardCallback = Runnable {
        if (pendingText.isNotEmpty()) {
            sendInputText(true)
            pendingText = ""
        }
    }

    /**
     * Gives the base popup the field used to close the keyboard; null before the binding exists.
     */
    override fun getEditTextViewCloseKeyboard(): EditText? = mViewBinding?.etInput

    /**
     * The first report after showing only sets isFirstShowKeyboard and returns, whatever its
     * height. After that, a height of 0 dismisses the popup only while ivSend carries ICON_SEND.
     * For example, with the emoji image tag set by resetEmojiIcon, a keyboard closing to 0 leaves
     * the popup open.
     */
    override fun onKeyboardHeightChange(height: Int) {
        Logger2.i(
            4,
            getLogTag(),
            "onKeyboardHeightChange height=$height isFirstShowKeyboard=$isFirstShowKeyboard"
        )
        mViewBinding?.let {
            if (!isFirstShowKeyboard) {
                isFirstShowKeyboard = true
                return
            }
            if (height == 0 && it.ivSend.tag == ICON_SEND) {
                dismissDialog()
            }
        }
    }

    /**
     * Empty inputText shows a toast and sends nothing. Otherwise the send passes only if at least
     * 1000 ms have gone by since lastSendTime. For example, with lastSendTime 5000, a call at 5800
     * does nothing and a call at 6000 goes through and sets lastSendTime to 6000.
     */
    fun sendBulletScreen() {
        mViewBinding?.let {
            if (inputText.isEmpty()) {
                ToastUtils.show(R.string.chatroom_text_cannot_be_empty)
                return
            }
            val currentTime = System.currentTimeMillis()
            // Ignores sends repeated within one second
            if (currentTime - lastSendTime >= 1000L) {
                // Updated before the send path is chosen, so a call that finds no top activity
                // still starts a new one-second window even though nothing is sent.
                lastSendTime = currentTime
                if (it.ivBulletScreen.isSelected) {
                    // Bullet-screen path: the request runs only when a top activity exists,
                    // because the observable is bound to that activity's lifecycle. roomUid is the
                    // room owner uid, and the params are signed with the common params under "sn"
                    // before being encoded and added to the POST.
                    val callback = ActionDispatcher(18, this)
                    ErrorReporter.getTopActivity()?.let { activity ->
                        val params = MapUtils.paramsOf("roomUid" to RoomStateManager.getRoomOwnerUid())
                        val listener = ResponseCallback(20, callback)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.i(4, "HttpManager", "\u8bf7\u6c42POST=room/stream/sendBulletScreen")
                        val request = HttpRequestFactory.post("room/stream/sendBulletScreen")
                        request.prepare()
                        request.addAll(HttpManager.encodeParams(params))
                        LifecycleBinder.bind(
                            request.toObservable(TypeHelper.typeOf(UserWalletEntity::class, false)),
                            activity
                        ).subscribe(ResponseHandler(26, listener), CallbackDispatcher(4, listener))
                        return
                    }
                } else {
                    // With the switch off, the text goes through sendInputText on the non-socket
                    // path (false).
                    sendInputText(false)
                }
            }
        }
    }

    /**
     * Sets the send image and ICON_SEND tag together; onKeyboardHeightChange compares the tag, not
     * the image, so the two must change together.
     */
    fun updateSendButton() {
        mViewBinding?.let {
            it.ivSend.setImageResource(R.drawable.icon_rm_send)
            it.ivSend.tag = ICON_SEND
        }
    }

    /** The emoji button shows the emoji picture and its tag, on which ClickDispatcher kind 14 opens the emoji list. */
    fun resetEmojiIcon() {
        mViewBinding?.let {
            it.ivSend.setImageResource(R.drawable.icon_room_input_emoji)
            it.ivSend.tag = R.drawable.icon_room_input_emoji
        }
    }

    /** The field has gained focus and EmojiFocusListener hid the emoji list, so the button offers the list again. */
    fun onInputFocused() {
        resetEmojiIcon()
    }

    /**
     * Wraps inputText, the flag and the current user info in a ReceiveInputText, and runs it on
     * AppDispatchers as a NamedTask for the event EVENT_INPUT_TEXT on the shared instance. It then
     * empties the field when the binding exists.
     */
    fun sendInputText(useWebSocket: Boolean) {
        val socket = CommonUtils.getSharedInstance()
        val text = ReceiveInputText(inputText, useWebSocket, UserSession.userInfo)
        AppDispatchers.execute(NamedTask(socket, text, "EVENT_INPUT_TEXT", 1))
        mViewBinding?.let {
            it.etInput.setText("")
        }
    }

    companion object {
        /**
         * ICON_SEND doubles as a drawable and a tag value, so the tag check in
         * onKeyboardHeightChange is an Int comparison against this resource ID.
         */
        const val INITIAL_VALUE = 0
        private const val ICON_SEND = R.drawable.icon_rm_send

        @JvmStatic
        fun insertEmoji(
            dialog: RoomInputDialog,
            binding: DialogRoomEmojiInputBinding,
            adapter: BaseBindingAdapter,
            view: View,
            position: Int
        ) {
            val editText = binding.etInput
            if (position < dialog.emojiAdapter.items.size) {
                val emoji = dialog.emojiAdapter.items[position] as String
                dialog.inputText = dialog.inputText + emoji
                editText.setText(dialog.inputText)
                editText.setSelection(dialog.inputText.length)
            }
        }
    }

    /**
     * Runs only when a top activity exists, and stops when that activity's lifecycle ends. Unlike
     * sendBulletScreen, the encoded params are added as one value under the key "data" and no
     * prepare(false) call is made. The response type is Any.
     */
    private fun requestWhetherSendMessage() {
        ErrorReporter.getTopActivity()?.let { activity ->
            val callback = LambdaDispatcher(21, this)
            val params = HashCombiner.create(0, false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.i(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/checkSendMsg")
            val request = HttpRequestFactory.get("/room/stream/checkSendMsg")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            // Success goes to CallbackDispatcher kind 22 and errors go to ResponseDispatcher kind
            // 21; both wrap the same LambdaDispatcher built with this dialog.
            LifecycleBinder.bind(request.toObservable(TypeHelper.typeOf(Any::class, false)), activity)
                .subscribe(CallbackDispatcher(22, callback), ResponseDispatcher(21, callback))
        }
    }
}

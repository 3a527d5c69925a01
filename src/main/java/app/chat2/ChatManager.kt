package app.chat2

import androidx.lifecycle.LifecycleOwner
import callback.ResultCallback as HistoryCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import params.ParamMap
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The chat screens' name for the IM session helper: every job is ChatMessageHelper's, and the
 * state (paging, caches, the family owner) is the same objects, so both names see one session.
 */
object ChatManager {
    @JvmField
    val emptyArgs: ParamMap<String, Any?> = ChatMessageHelper.emptyArgs

    @JvmField
    val cachedMessages: ArrayList<Any> = ChatMessageHelper.cachedMessages

    /** Time of the oldest message loaded; 0 while no page has been loaded. */
    @JvmField
    val oldestMsgTime: AtomicLong = ChatMessageHelper.oldestMsgTime

    /** True while more history is left to load (set by MessageTask from each page). */
    @JvmField
    var loadingFlag: Boolean = false

    /** The sender's avatar and VIP level by user id, read by the message rows. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val avatarCache: MutableMap<Any?, Any?> = ChatMessageHelper.emptyArgs as MutableMap<Any?, Any?>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val vipLevelCache: MutableMap<Any?, Any?> = ChatMessageHelper.emptyParams as MutableMap<Any?, Any?>

    /** The user of the open one-to-one chat. */
    @JvmField
    var activeUserId: Int = 0

    /** The admins of the family whose group chat is open (FamilyMemberEntity). */
    @JvmField var familyManagers: List<Any?> = emptyList()

    var familyOwnerId: Int
        get() = ChatMessageHelper.familyOwnerId
        set(value) {
            ChatMessageHelper.familyOwnerId = value
        }

    val hasMore: Boolean get() = loadingFlag
    val hasMoreHistory: Boolean get() = loadingFlag
    val isLoading: AtomicBoolean get() = ChatMessageHelper.queryRunning
    val isLoadingHistory: AtomicBoolean get() = ChatMessageHelper.queryRunning
    val lastMsgTime: AtomicLong get() = oldestMsgTime
    val lastLoadTime: AtomicLong get() = oldestMsgTime

    @JvmStatic
    fun isBlankMessage(msg: IMMessageImpl): Boolean = ChatMessageHelper.isBlankMessage(msg)

    @JvmStatic
    fun isBlank(msg: IMMessageImpl?): Boolean = msg == null || isBlankMessage(msg)

    @JvmStatic
    fun toChatUIEntity(msg: IMMessageImpl): ChatUIEntity = ChatMessageHelper.toChatUIEntity(msg)

    /** A page of history; the callback gets the page's ChatUIEntity list. */
    @JvmStatic
    fun queryHistory(reset: Boolean, sessionId: String, sessionType: SessionTypeEnum, callback: (Any?) -> Any?) {
        ChatMessageHelper.queryHistory(reset, sessionId, sessionType, callback as? HistoryCallback
            ?: HistoryCallback { callback(it) })
    }

    @JvmStatic
    fun loadHistory(reset: Boolean, sessionId: String, sessionType: SessionTypeEnum, callback: (Any?) -> Any?) =
        queryHistory(reset, sessionId, sessionType, callback)

    @JvmStatic
    fun insertTargetIntoMessageList(reset: Boolean, sessionId: String, sessionType: SessionTypeEnum, callback: (Any?) -> Any?) =
        queryHistory(reset, sessionId, sessionType, callback)

    @JvmStatic
    fun checkSendPermission(owner: LifecycleOwner, operation: String, tgUid: Int, content: String, callback: () -> Any?) {
        ChatMessageHelper.checkChatPermission(owner, operation, tgUid, content) { callback() }
    }

    @JvmStatic
    @JvmOverloads
    fun sendText(sessionId: String, sessionType: SessionTypeEnum, text: String, callback: ((Any?) -> Any?)? = null) {
        ChatMessageHelper.sendTextMessage(sessionId, sessionType, text, sent(callback))
    }

    @JvmStatic
    fun sendImage(sessionId: String, sessionType: SessionTypeEnum, path: String?, callback: ((Any?) -> Any?)?) {
        ChatMessageHelper.sendImageMessage(sessionId, sessionType, path, sent(callback))
    }

    @JvmStatic
    fun sendAudioMessage(sessionId: String, sessionType: SessionTypeEnum, file: File?, durationMs: Long, callback: ((Any?) -> Any?)?) {
        ChatMessageHelper.sendAudioMessage(sessionId, sessionType, file, durationMs, sent(callback))
    }

    @JvmStatic
    fun stopRecording(completed: Boolean) = ChatMessageHelper.stopRecording(completed)


    /** Leaves the session: the next screen starts its history from the newest message. */
    @JvmStatic
    fun resetSession() {
        oldestMsgTime.set(0L)
        loadingFlag = false
        ChatMessageHelper.queryRunning.set(false)
        cachedMessages.clear()
    }

    private fun sent(callback: ((Any?) -> Any?)?): ((Boolean) -> Unit)? =
        callback?.let { c -> { ok: Boolean -> c(ok); Unit } }
}

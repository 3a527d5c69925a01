/*
 * Wraps the NIM SDK for a chat screen: it sends text, image, audio and custom messages, pages
 * message history backwards, asks the server whether a chat action is allowed, drives one shared
 * audio player and recorder, and turns received IMMessageImpl objects into ChatUIEntity rows for
 * display. History paging depends on oldestMsgTime as the time anchor and on queryRunning as a
 * guard against overlapping queries. Text, image and audio messages carry the sender's profile
 * from buildExtension as a remote extension. The player and recorder are kept in holder
 * singletons, so the first caller's context and listeners stay in place until those holders are
 * replaced. Custom messages written by sendCustomMessage are read back by toChatUIEntity from the
 * message content.
 */
package app.chat2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.text.CommonUtils
import app.util.FileUtil
import app.common.Logger2
import app.util.ResourceUtils
import app.factory.ResultCallback
import app.handler.CacheDirs
import app.handler.FileRequest
import app.home.ActionDispatcher
import app.instrument.InstrumentHelper
import app.json.AppDispatchers
import app.json.JsonUtils
import app.network.HttpManager
import app.collection.MapUtils
import params.ParamMap
import app.report.ErrorReporter
import app.dalvotec.TaggedDelegate
import app.task.RequestSigner
import app.tasks.AudioPlayerHolder
import app.session.UserSession
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.session.IMMessageImpl
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatAudioEntity
import com.nw.nawa.voice.business.chat.entity.ChatImageEntity
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.chat.entity.CustomChatMsgEntity
import com.nw.nawa.voice.business.chat.entity.FollowMsgEntity
import com.nw.nawa.voice.business.chat.entity.JoinUnionEntity
import com.nw.nawa.voice.business.chat.entity.ShareAnniversaryMsgEntity
import com.nw.nawa.voice.business.chat.entity.ShareRoomMsgEntity
import com.nw.nawa.voice.business.chat.entity.SystemActivityMsgEntity
import com.nw.nawa.voice.business.chat.entity.SystemBgStatusMsgEntity
import com.nw.nawa.voice.business.chat.entity.SystemMsgEntity
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift.entity.ChatGiftEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.message.entity.WishConfessionEntity
import im.nim.AudioSendCallback
import im.nim.QueryCallback
import im.nim.SendCallback
import net.rentarex.HttpRequestFactory
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object ChatMessageHelper {
    /**
     * Shared empty parameter maps, exposed to Java as static fields through JvmField.
     */
    @JvmField
    public val emptyArgs: ParamMap<String, Any?> = ParamMap(0)

    @JvmField
    public val emptyParams: ParamMap<String, Any?> = ParamMap(0)

    /**
     * Copied into every outgoing remote extension by buildExtension; it stays 0 until some caller
     * sets it.
     */
    var familyOwnerId: Int = 0

    var loadingFlag: Boolean = false

    val cachedMessages: ArrayList<Any> = ArrayList()

    /**
     * Time of the oldest message loaded so far, used as the paging anchor; queryHistory reads it
     * and sets it back to 0 when reset is true.
     */
    @JvmField
    val oldestMsgTime: AtomicLong = AtomicLong(0L)

    /**
     * Guards queryHistory against a second query while one is marked as running; queryHistory sets
     * it to true, and nothing in this object sets it back to false.
     */
    @JvmField
    val queryRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * True for notifications and for text messages with empty content, so a text message whose
     * content is "" counts as blank but a text message containing " " does not.
     */
    fun isBlankMessage(msg: IMMessageImpl): Boolean =
        msg.getMsgType() == MsgTypeEnum.notification ||
            (msg.getMsgType() == MsgTypeEnum.text && msg.getContent().length == 0)

    /**
     * Built again on each send so that avatar, nickname or VIP changes in UserSession show up on
     * the next message; custom messages do not get this extension.
     */
    fun buildExtension(): ParamMap<String, Any?> =
        MapUtils.paramsOf(
            "avatar" to UserSession.getAvatar(),
            "nick" to UserSession.getNickname(),
            "vipLevel" to UserSession.getVipLevel(),
            "familyOwnerId" to familyOwnerId,
        )

    // Loads the page of messages older than the oldest one loaded so far; reset starts again from the newest.
    fun queryHistory(
        reset: Boolean,
        sessionId: String,
        sessionType: SessionTypeEnum,
        callback: callback.ResultCallback,
    ) {
        // A call made while a query is marked as running returns at once, and its callback is
        // never invoked.
        if (queryRunning.get()) {
            return
        }
        queryRunning.set(true)
        if (reset) {
            oldestMsgTime.set(0L)
        }
        // One millisecond is subtracted so that the oldest loaded message is not fetched again;
        // for example, an oldest time of 1000 gives an anchor of 999, while a stored 0 gives -1,
        // which is raised to 0.
        val anchorTime = (oldestMsgTime.get() - 1L).coerceAtLeast(0L)
        val service = NIMClient.getService(MsgService::class.java) as MsgService
        val anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, anchorTime)
        // Requests up to 100 messages older than the anchor, sorted in ascending order;
        // MessageListHandler receives the anchor time along with the caller's callback.
        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
            .setCallback(QueryCallback(MessageListHandler(anchorTime, callback), 0))
    }

    /**
     * Posts operation, content, target uid and whether the target is a NIM friend to
     * /user/checkChat, bound to the owner's lifecycle; the success handler and the error handler
     * both wrap the same ResultCallback built from callback.
     */
    fun checkChatPermission(
        owner: LifecycleOwner,
        operation: String,
        tgUid: Int,
        content: String,
        callback: () -> Any?,
    ) {
        val params = MapUtils.paramsOf(
            "operation" to operation,
            "content" to content,
            "tgUid" to tgUid,
            "friend" to NIMClient.getService(FriendService::class.java).isMyFriend(tgUid.toString()),
        )
        val resultCallback = ResultCallback(callback, 1)
        HttpManager.prepare(false)
        // The request params are signed together with HttpManager's common params before the
        // request is built.
        RequestSigner.sign(params, HttpManager.getCommonParams(), params, "")
        Logger2.log(4, "HttpManager", "请求POST=/user/checkChat")
        CommonUtils.subscribeWithLifecycle(
            HttpRequestFactory.post("/user/checkChat"),
            params,
            Any::class.java,
            false,
            owner,
        ).subscribe(
            ActionDispatcher(1, resultCallback),
            TaggedDelegate(4, resultCallback),
        )
    }

    /**
     * Sends a peer-to-peer custom message whose content is the JSON of a CustomChatMsgEntity
     * holding type and data; toChatUIEntity maps types 1 to 4 back into share, gift, anniversary
     * and family rows.
     */
    fun sendCustomMessage(
        accountId: Int,
        type: Int,
        data: String,
        callback: ((Boolean) -> Unit)?,
    ) {
        val account = accountId.toString()
        val content = JsonUtils.toJson2(CustomChatMsgEntity(type, data))
        // If serialization yields an empty string, the callback gets false and nothing is sent.
        if (content.length == 0) {
            callback?.invoke(false)
            return
        }
        val msg = MessageBuilder.createCustomMessage(
            account,
            SessionTypeEnum.P2P,
            content,
            null,
        )
        val service = NIMClient.getService(MsgService::class.java) as MsgService
        service.sendMessage(msg, true).setCallback(SendCallback(content, callback, 0))
    }

    /**
     * Sends a local image file, using the file's name as the display name; SendCallback receives
     * the path and tag 1.
     */
    fun sendImageMessage(
        sessionId: String,
        sessionType: SessionTypeEnum,
        path: String?,
        callback: ((Boolean) -> Unit)?,
    ) {
        val remoteExt = buildExtension()
        // The extension is built before validation, so a null or empty path still reads
        // UserSession before the callback gets false.
        if (path == null || path.length == 0) {
            callback!!.invoke(false)
            return
        }
        val imageFile = File(path)
        val msg = MessageBuilder.createImageMessage(sessionId, sessionType, imageFile, imageFile.getName())
        msg.setRemoteExtension(remoteExt)
        val service = NIMClient.getService(MsgService::class.java) as MsgService
        service.sendMessage(msg, true).setCallback(SendCallback(path, callback, 1))
    }

    /**
     * No check is made on the text, so empty input is sent as it is; SendCallback receives the
     * text and tag 2.
     */
    fun sendTextMessage(
        sessionId: String,
        sessionType: SessionTypeEnum,
        inputText: String,
        callback: ((Boolean) -> Unit)?,
    ) {
        val remoteExt = buildExtension()
        val msg = MessageBuilder.createTextMessage(sessionId, sessionType, inputText)
        msg.setRemoteExtension(remoteExt)
        val service = NIMClient.getService(MsgService::class.java) as MsgService
        service.sendMessage(msg, true).setCallback(SendCallback(inputText, callback, 2))
    }

    fun sendAudioMessage(
        sessionId: String,
        sessionType: SessionTypeEnum,
        file: File?,
        durationMs: Long,
        callback: ((Boolean) -> Unit)?,
    ) {
        val remoteExt = buildExtension()
        // Both an invalid file and a zero or negative duration make the callback receive false
        // without sending anything.
        if (!FileUtil.isValidFile(file) || durationMs <= 0L) {
            callback!!.invoke(false)
            return
        }
        val msg = MessageBuilder.createAudioMessage(sessionId, sessionType, file, durationMs)
        msg.setRemoteExtension(remoteExt)
        val service = NIMClient.getService(MsgService::class.java) as MsgService
        // The duration, not the file, is handed to AudioSendCallback together with the caller's
        // callback.
        service.sendMessage(msg, true).setCallback(AudioSendCallback(durationMs, callback))
    }

    /**
     * An empty or null path does nothing. The first call creates the shared player with its
     * context and listener, and later calls only swap the data source, so later listeners are
     * ignored.
     */
    fun playAudio(
        context: Context?,
        path: String?,
        playListener: OnPlayListener?,
    ) {
        if (path == null || path.length == 0) {
            return
        }
        val player = AudioPlayerHolder.player
        if (player == null) {
            AudioPlayerHolder.player = AudioPlayer(context, path, playListener)
        } else {
            player.setDataSource(path)
        }
        val currentPlayer = AudioPlayerHolder.player
        // The data source is changed before this check, so a clip that is already playing is
        // stopped and the new path then starts from the beginning.
        val isCurrentlyPlaying = if (currentPlayer != null) currentPlayer.isPlaying() else false
        if (isCurrentlyPlaying) {
            stopAudioPlayback()
        }
        val playerToStart = AudioPlayerHolder.player
        val isPlayerIdle = if (playerToStart != null) !playerToStart.isPlaying() else true
        if (playerToStart != null && isPlayerIdle) {
            val nextPlayer = AudioPlayerHolder.player
            if (nextPlayer != null) {
                // 3 is passed as the audio stream type, the value of AudioManager.STREAM_MUSIC.
                nextPlayer.start(3)
            }
        }
    }

    /**
     * Any running recording is ended with completeRecord(true), and any playback is stopped,
     * before a recording starts, so recording and playback never overlap through these holders.
     */
    fun startRecording(
        context: Context?,
        callback: IAudioRecordCallback?,
    ) {
        val recorder = InstrumentHelper.audioRecorder
        val isRecording = if (recorder != null) recorder.isRecording() else false
        if (isRecording) {
            stopRecording(true)
        }
        val player = AudioPlayerHolder.player
        val isPlayingAudio = if (player != null) player.isPlaying() else false
        if (isPlayingAudio) {
            stopAudioPlayback()
        }
        if (InstrumentHelper.audioRecorder == null) {
            // The recorder is created once, recording AAC with 66 as its maximum-duration
            // argument; the callback of that first call stays attached for every later recording.
            InstrumentHelper.audioRecorder = AudioRecorder(context, RecordType.AAC, 66, callback)
        }
        val recorderToStart = InstrumentHelper.audioRecorder
        if (recorderToStart != null) {
            recorderToStart.startRecord()
        }
    }

    fun stopAudioPlayback() {
        val player = AudioPlayerHolder.player
        if (player != null) {
            player.stop()
        }
    }

    /**
     * Does nothing when no recorder has been created; otherwise the flag is forwarded to
     * completeRecord unchanged.
     */
    fun stopRecording(completed: Boolean) {
        val recorder = InstrumentHelper.audioRecorder
        if (recorder != null) {
            recorder.completeRecord(completed)
        }
    }

    /**
     * Each SDK message type is mapped to a uiType code and its payload: text 1, audio 3, image 4,
     * and custom types to codes 5 to 15. All parsing runs inside runCatching, so any exception
     * falls back to the "not supported" text row while keeping the fields already set.
     */
    fun toChatUIEntity(imMessage: IMMessageImpl): ChatUIEntity {
        val entity = ChatUIEntity(sendStatus = imMessage.getStatus())
        entity.originMsg = imMessage
        val parsed = runCatching {
            if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                entity.sendUserId = UserSession.getUid()
            } else {
                // The incoming sender account must be numeric; a non-numeric account throws
                // NumberFormatException, which leads to the fallback row.
                entity.sendUserId = imMessage.getFromAccount().toInt()
            }
            entity.sendTime = imMessage.getTime()
            when (imMessage.getMsgType()) {
                MsgTypeEnum.text -> {
                    entity.uiType = 1
                    entity.sendText = imMessage.getContent()
                }

                MsgTypeEnum.image -> {
                    entity.uiType = 4
                    // A message whose attachment is not an ImageAttachment throws
                    // ClassCastException here, which also leads to the fallback row.
                    val attachment = imMessage.getAttachment() as ImageAttachment
                    entity.sendImg = ChatImageEntity(
                            attachment.getWidth(),
                            attachment.getHeight(),
                            attachment.getUrl(),
                            attachment.getPath(),
                        )
                }

                MsgTypeEnum.audio -> {
                    entity.uiType = 3
                    val attachment = imMessage.getAttachment() as AudioAttachment
                    val duration = attachment.getDuration()
                    val url = attachment.getUrl()
                    // The local audio path is the NIM cache directory plus "/audio/" plus the
                    // attachment's file name; a FileRequest for that directory is handed to
                    // AppDispatchers before the entity is built.
                    val audioDir = "${CacheDirs.getNimDir()}/audio"
                    AppDispatchers.execute(FileRequest(audioDir, 12))
                    entity.sendAudio = ChatAudioEntity(duration, url, "$audioDir/${attachment.getFileName()}")
                }

                MsgTypeEnum.custom -> {
                    val attachStr = imMessage.getAttachStr()
                    // An empty attach string marks the custom message format written by
                    // sendCustomMessage, which is read from the content; a non-empty attach string
                    // is a server notice with numeric category fields.
                    if (attachStr == null || attachStr.length == 0) {
                        val content = imMessage.getContent()
                        if (content == null || content.length == 0) {
                            applyFallbackText(entity)
                            // Leaves only the runCatching block, which then counts as a success;
                            // the entity is still returned with the fallback text.
                            return@runCatching
                        }
                        val customEntity = content.fromJson(CustomChatMsgEntity::class.java)
                        // If the content is not valid JSON, fromJson returns null and no branch
                        // runs, so uiType keeps the value set by the ChatUIEntity constructor.
                        if (customEntity != null) {
                            when (customEntity.type) {
                                1 -> {
                                    entity.uiType = 8
                                    entity.shareRoomMsg = customEntity.jsonData.fromJson(ShareRoomMsgEntity::class.java)
                                }

                                2 -> {
                                    entity.uiType = 5
                                    entity.giftMsgEntity = customEntity.jsonData.fromJson(ChatGiftEntity::class.java)
                                }

                                3 -> {
                                    entity.uiType = 12
                                    entity.shareAnniversaryMsg = customEntity.jsonData.fromJson(ShareAnniversaryMsgEntity::class.java)
                                }

                                4 -> {
                                    entity.uiType = 13
                                    entity.shareFamilyMsg = customEntity.jsonData.fromJson(FamilyEntity::class.java)
                                }

                                else -> applyFallbackText(entity)
                            }
                        }
                    } else {
                        // Invalid JSON here throws JSONException, which runCatching turns into the
                        // fallback row.
                        val json = JSONObject(imMessage.getAttachStr())
                        // "first" selects the notice category, "second" its subtype
                        when (json.optInt("first")) {
                            42 -> {
                                if (json.optInt("second") == 1) {
                                    entity.uiType = 6
                                    entity.followMsg = json.optString("data").fromJson(FollowMsgEntity::class.java)
                                } else {
                                    applyFallbackText(entity)
                                }
                            }

                            102 -> {
                                if (json.optInt("second") == 1) {
                                    entity.uiType = 9
                                    entity.joinUnionMsg = json.optString("data").fromJson(JoinUnionEntity::class.java)
                                } else {
                                    applyFallbackText(entity)
                                }
                            }

                            10 -> {
                                if (json.optInt("second") == 101) {
                                    entity.uiType = 7
                                    entity.systemMsg = json.optString("data").fromJson(SystemMsgEntity::class.java)
                                } else if (json.optInt("second") == 102) {
                                    entity.uiType = 10
                                    entity.activityNotice = json.optString("data").fromJson(SystemActivityMsgEntity::class.java)
                                } else if (json.optInt("second") == 103) {
                                    entity.uiType = 11
                                    entity.bgStatusMsgEntity = json.optString("data").fromJson(SystemBgStatusMsgEntity::class.java)
                                } else {
                                    applyFallbackText(entity)
                                }
                            }

                            113 -> {
                                if (json.optInt("second") == 1131) {
                                    entity.uiType = 14
                                    entity.sendVipMsg = json.optString("data").fromJson(ShopEntity::class.java)
                                } else {
                                    applyFallbackText(entity)
                                }
                            }

                            117 -> {
                                if (json.optInt("second") == 1171) {
                                    entity.uiType = 15
                                    entity.confessionMsg = json.optString("data").fromJson(WishConfessionEntity::class.java)
                                } else {
                                    applyFallbackText(entity)
                                }
                            }

                            else -> {
                                applyFallbackText(entity)
                            }
                        }
                    }
                }

                else -> {
                    applyFallbackText(entity)
                }
            }
        }
        // Errors are logged first, and then the fallback overwrites only uiType and sendText.
        parsed.onFailure {
            Logger2.error(it)
            applyFallbackText(entity)
        }
        return entity
    }

    // Parses this string as JSON; on failure logs and reports the input and returns null.
    private fun <T> String?.fromJson(clazz: Class<T>): T? =
        try {
            JsonUtils.gson.fromJson(this, clazz)
        } catch (e: Exception) {
            Logger2.error(e)
            // Concatenating with "" turns a null receiver into the text "null", so logging and
            // reporting always get a string.
            val message = "" + this
            Logger2.error(message)
            ErrorReporter.report(message)
            null
        }

    /**
     * Shows the unsupported message through the plain text layout (uiType 1) with a localized
     * string; payload fields set earlier remain on the entity.
     */
    fun applyFallbackText(entity: ChatUIEntity) {
        entity.uiType = 1
        entity.sendText = ResourceUtils.getString(R.string.chat_not_support_version, null)
    }
}

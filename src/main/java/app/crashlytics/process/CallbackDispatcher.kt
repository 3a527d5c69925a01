/*
 * Routes many unrelated callbacks through one object: each interface method casts `target` to the
 * type it expects and forwards to it or acts on it, and `kind` picks the branch where one method
 * serves several screens. A kind paired with the wrong target fails at the cast with
 * ClassCastException. The largest paths are sendRequest, which gzips a JSON body, posts it and
 * maps failures to status codes, and onItemClick, which handles list taps for dialogs, chat
 * screens and home lists, mostly by toggling selection flags or posting LiveEventBus events. The
 * object keeps no state beyond the two constructor values; all state lives in the targets.
 */
package app.crashlytics.process

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.W_2
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.action.FighterBottomDialog
import app.adapter.BaseBindingAdapter
import app.adapter.ItemAdapterListener
import app.banner.BannerCallback
import app.binding.FighterDialogBinding
import app.bridge.JavaScriptHandler
import callback.ResultCallback
import app.chat.dialog.OptionDialog
import app.chat2.ChatFragment
import app.chat2.ChatMessageHelper
import app.chat2.ChatPlayListener
import groupchat.GroupChatFragment
import app.chat2.GroupChatPlayListener
import app.completion.CompletionListener
import app.task.CompletionSignal
import app.concurrent.ListenableFutureProvider
import app.context.DeferredBase
import app.context.DeferredJob
import app.country.ActionHolder
import app.dialog.DialogUtils
import app.dialog2.MusicManagerDialog
import app.dispatch.SwitchAction
import app.dispatch3.LambdaDispatcher
import app.encoder.EncoderOptions
import app.encoder.JsonStreamWriter
import app.event.dispatch.AppHelper
import app.future.FutureResolver
import ui.banner.ZoomCallback
import app.common.Logger2
import app.util.MainThreadPoster
import app.util.ResourceUtils
import app.home.adapter.HomeBannerDelegate
import app.home.newuser.PopularPageFragment
import app.home2.HomeNewFragment
import app.home2.NewCountryFragment
import app.home3.CountryHomeFragment
import app.home3.HotHomeFragment
import app.ui.fragment.StringListFragment
import app.listener.NativeComponent
import app.listener.ResultListener
import app.logging.RankItemFactory
import app.net.FamilyApi
import app.pag.FighterBoxHelper
import app.pool.BackendService
import androidx.activity.result.ActivityResultCallback
import app.session.UserSession
import app.task.BackendResponse
import app.task4.ActionRunnable
import app.tasks.AudioPlayerHolder
import app.topup.ResultDispatcher
import app.transport.TransportConfig
import app.transport.json.JsonParser
import app.transport.json.JsonRequestBody
import app.ui.holder.BackendRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentActionFragment
import com.just.agentweb.DefaultChromeClient
import com.luck.lib.camerax.CustomCameraView
import com.luck.lib.camerax.PictureCameraActivity
import com.luck.lib.camerax.listener.ClickListener
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener
import com.netease.nimlib.p.f_2
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MusicManagerEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenUserProfile
import dialog.mic.AdapterFactory
import dialog.mic.TakeMicModeDialog
import androidx.activity.result.ActivityResult
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.libpag.PAGFile
import org.libpag.PAGView

// One callback object shared by many call sites; `kind` selects the behaviour where several apply.
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : ResultListener,
    ItemAdapterListener,
    BannerCallback,
    PAGFile.LoadListener,
    CompletionListener,
    ListenableFutureProvider,
    ActivityResultCallback<Any?>,
    FutureResolver,
    BackendService,
    InputConnectionCompat.OnCommitContentListener,
    OnCallbackListener<Any?>,
    AgentActionFragment.PermissionListener,
    ClickListener,
    OnQueryAllAlbumListener<Any?>,
    f_2.b_2 {

    // The view group is not used.
    constructor(target: Any, group: ViewGroup?, kind: Int)  : this(kind, target)

    /**
     * Casts target and source by kind: 28 expects a MsgDeleteSelfOption source, every other kind
     * an android.util.Pair. The method returns whatever the static d on the target's class
     * returns.
     */
    override fun transform(source: Any?): Any? {
        when (kind) {
            28 -> return com.netease.nimlib.biz.c.j.d_2.d(
                target as com.netease.nimlib.biz.c.j.d_2,
                source as MsgDeleteSelfOption
            )

            else -> return com.netease.nimlib.biz.d.j.a_2.d(
                target as com.netease.nimlib.biz.d.j.a_2,
                source as android.util.Pair<*, *>
            )
        }
    }

    /**
     * Posts a gzipped JSON body to request.url and turns the outcome into a BackendResponse
     * holding a status, an optional redirect URL and a wait time in milliseconds. Local failures
     * while writing are reported as synthetic codes rather than thrown: 500 when the host cannot
     * be reached, 400 when writing the body fails. Only a 200 reply has its body read.
     */
    override fun sendRequest(request: BackendRequest): BackendResponse {
        val config = target as TransportConfig
        val url = request.url as URL

        // The INFO level (4) is checked first, so the format call is skipped when the tag is not
        // loggable.
        val tag = RankItemFactory.tag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds; the read timeout comes from the config.
        connection.connectTimeout = 30000
        connection.readTimeout = config.readTimeout
        // Output must be enabled before outputStream is requested below, or writing the body
        // fails.
        connection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 reaches the check further down and
        // goes back to the caller with its Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
        // This header promises a gzip body, which the GZIPOutputStream below must deliver; the two
        // have to change together.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is set only when the request carries a key; a null key sends no header.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the GZIPOutputStream first, which writes its trailer,
            // and only then the connection stream. The flush inside pushes buffered JSON into the
            // gzip stream before either close.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = config.encoder
                    val requestBody = request.body as JsonRequestBody
                    val encoderConfig = encoder.options as EncoderOptions
                    // The writer is built from the config's object and value encoders, its
                    // fallback encoder and its null-skipping flag, so the JSON on the wire follows
                    // whatever the config registers.
                    val jsonStreamWriter = JsonStreamWriter(
                        BufferedWriter(OutputStreamWriter(stream)),
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues,
                    )
                    jsonStreamWriter.write(requestBody)
                    jsonStreamWriter.finish()
                    jsonStreamWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so these
            // catches must stay above the IOException one, or unreachable hosts would be reported
            // as 400 instead of 500.
            RankItemFactory.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            RankItemFactory.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: g5.b_2) {
            RankItemFactory.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            RankItemFactory.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // The status code is read outside the try, so an exception raised while waiting for the
        // reply propagates to the caller.
        val responseCode = connection.responseCode
        val tag2 = RankItemFactory.tag("CctTransportBackend")
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        // Content-Type and Content-Encoding are logged only for diagnosis; nothing below reads
        // Content-Type.
        RankItemFactory.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        RankItemFactory.debug(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // For example, a 302 returns BackendResponse(302, URL from the Location header, 0) without
        // reading the body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return BackendResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any other non-200 code, such as 404 or 503, returns with no URL and zero wait, and the
        // body is left unread.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        // The reply is gunzipped only when Content-Encoding is exactly "gzip"; otherwise the raw
        // stream is parsed. Only waitMillis from the parsed JSON is kept.
        return connection.inputStream.use { inputStream ->
            val gZIPInputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                    inputStream
                ) else inputStream
            gZIPInputStream.use { stream ->
                val jsonParser = JsonParser.parse(BufferedReader(InputStreamReader(stream)))
                BackendResponse(responseCode, null, jsonParser.waitMillis)
            }
        }
    }

    /**
     * Bridges a coroutine Deferred to the completer. On normal completion the Deferred's value is
     * set. A CancellationException cancels the future without interrupting it, and any other
     * throwable is set as the failure. The handler fires once, and runs at once if the Deferred
     * has already finished.
     */
    override fun toListenableFuture(completer: ZoomCallback): Any? {
        val deferred = target as kotlinx.coroutines.Deferred<*>
        deferred.invokeOnCompletion { e -> if (e == null) completer.set(deferred.getCompleted()) else if (e is java.util.concurrent.CancellationException) completer.future.cancel(false) else completer.setException(e) }
        // A fixed label string is returned; the actual result travels through the completer.
        return "Deferred.asListenableFuture"
    }

    /**
     * Counts the latch down by one, so a thread waiting on it can go on once the count reaches
     * zero. The signal argument is ignored and null is always returned.
     */
    override fun onDone(completionSignal: CompletionSignal?): Any? {
        val countDownLatch = target as CountDownLatch
        countDownLatch.countDown()
        return null
    }

    /**
     * The untyped result is cast to ActivityResult before it is forwarded; any other type fails
     * the cast.
     */
    override fun onActivityResult(obj: Any?) {
        (target as ResultCallback).invoke(obj as ActivityResult)
    }

    /**
     * Treats the argument as a method name for the JavaScript handler; a non-String argument fails
     * the cast.
     */
    override fun onCall(obj: Any?) {
        val handler = target as JavaScriptHandler
        val methodName = obj as String
        handler.call(methodName)
        return
    }

    override fun onClick() {
        when (kind) {
            // Only the capture layout's direct children are searched; first throws
            // NoSuchElementException when none of them is a ReturnButton.
            25 -> {
                val extHandler = target as CustomCameraView
                // The capture layout's return button hands the click on to the view's cancel listener.
                extHandler.requireViewById<ViewGroup>(com.luck.lib.camerax.R.id.capture_layout).let { l -> (0 until l.childCount).map(l::getChildAt).first { it is com.luck.lib.camerax.widget.ReturnButton }.performClick() }
                return
            }
            else -> {
                // Every other kind sets result code 0, Activity.RESULT_CANCELED, before backing
                // out, so the caller sees a cancelled capture.
                val fragment = target as PictureCameraActivity
                fragment.setResult(0); fragment.onBackPressed()
                return
            }
        }
    }

    /**
     * Passes the permissions, grant results and extras unchanged to the static helper on
     * DefaultChromeClient, with the chrome client as the first argument.
     */
    override fun onRequestPermissionsResult(permissions: Array<String?>?, grantResults: IntArray?, extras: Bundle?) {
            val chromeClient = target as DefaultChromeClient
            DefaultChromeClient.a(
                chromeClient,
                permissions,
                grantResults,
                extras
            )
            return
    }


    /**
     * Returns the helper's boolean unchanged; it tells the input connection whether the committed
     * content was handled.
     */
    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return app.compat.ContentCommit.commitContent(target as View, contentInfo, flags, opts)
    }


    /**
     * Forwards the loaded list, null included, to the wrapped listener.
     */
    override fun onComplete(result: List<Any?>?) {
        val queryDataSourceListener = target as OnQueryDataSourceListener<Any?>
        queryDataSourceListener.onComplete(result)
        return
    }

    /**
     * Handles taps in list adapters, chosen by kind. Each branch casts target to its own screen
     * type, so kind and target must be created together.
     */
    override fun onItemClick(
        adapter: BaseBindingAdapter,
        view: View,
        position: Int
    ) {
        when (kind) {
            1 -> {
                val musicManagerDialog = target as MusicManagerDialog
                val musicManagerAdapter = musicManagerDialog.musicAdapter
                // Single-select: the loop clears only the first selected item and then breaks,
                // after which the tapped item is selected. With item 2 selected, tapping 4 clears
                // and notifies 2, then selects and notifies 4. Tapping 2 again clears it and
                // selects it again, so it stays selected.
                val musicManagerEntity = musicManagerAdapter.getItem(position) as MusicManagerEntity?
                if (musicManagerEntity != null) {
                    for ((index, item) in musicManagerAdapter.items
                        .withIndex()) {
                        val entity = item as MusicManagerEntity
                        if (entity.isSelect) {
                            entity.isSelect = false
                            musicManagerAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                    musicManagerEntity.isSelect = true
                    musicManagerAdapter.notifyItemChanged(position)
                }
                return
            }

            3 -> {
                val takeMicModeDialog = target as TakeMicModeDialog
                val micModeAdapter = takeMicModeDialog.modeAdapter
                // Positions at or beyond the list size are ignored.
                if (micModeAdapter.items.size > position) {
                    val e = micModeAdapter.items[position] as MicModeEntity
                    val modes = micModeAdapter.items
                    // Same single-select as kind 1, but the current selection is found with
                    // indexOfFirst. A result of -1 means nothing was selected, and then only the
                    // tapped item is updated.
                    val selectedIndex = modes.indexOfFirst { (it as MicModeEntity).isSelect }
                    val selectedMode = modes.getOrNull(selectedIndex)
                    val valueToReturn =
                        if (selectedIndex != -1 && selectedMode != null) Pair(selectedIndex, selectedMode) else null
                    if (valueToReturn != null) {
                        (valueToReturn.second as MicModeEntity).isSelect = false
                        micModeAdapter.notifyItemChanged(valueToReturn.first)
                    }
                    e.isSelect = true
                    micModeAdapter.notifyItemChanged(position)
                }
                return
            }

            10 -> {
                // What a chat tap does depends on the message's uiType; a null item at the
                // position does nothing.
                val chatFragment = target as ChatFragment
                val chatMessageEntity = chatFragment.chatAdapter.getItem(position) as ChatUIEntity?
                if (chatMessageEntity != null) {
                    when (chatMessageEntity.uiType) {
                        3 -> {
                            val sendAudio = chatMessageEntity.sendAudio
                            if (sendAudio != null) {
                                if (sendAudio.audioLocalPath.isNullOrEmpty()) {
                                    Logger2.debug("ChatF", "can not find audio")
                                } else {
                                    // Tapping the row that is already playing, while the player
                                    // runs, stops it and returns without starting it again.
                                    if (chatFragment.playingPosition == position) {
                                        if (AudioPlayerHolder.player != null && AudioPlayerHolder.player!!.isPlaying) {
                                            chatFragment.updateAudioPlaying(chatFragment.playingPosition, false)
                                            ChatMessageHelper.stopAudioPlayback()
                                            return
                                        }
                                    }

                                    // Otherwise the previous row is marked as not playing and
                                    // playback is stopped before the new position is stored and
                                    // started. With row 5 playing, tapping row 7 clears row 5's
                                    // indicator, stops it and plays row 7's file.
                                    chatFragment.updateAudioPlaying(chatFragment.playingPosition, false)
                                    ChatMessageHelper.stopAudioPlayback()
                                    chatFragment.playingPosition = position
                                    ChatMessageHelper.playAudio(
                                        chatFragment.requireContext(),
                                        sendAudio.audioLocalPath,
                                        chatFragment.sysMsgAdapter.value as ChatPlayListener?
                                    )
                                }
                            }
                        }

                        4 -> {
                            val sendImg = chatMessageEntity.sendImg
                            if (sendImg != null) {
                                if (!sendImg.picUrl.isNullOrEmpty()) {
                                    // A remote picture URL is preferred (mode 2); the local path
                                    // (mode 1) is shown only when that URL is null or empty.
                                    DialogUtils.showImagePreview(
                                        2, sendImg.picUrl, null
                                    )
                                } else {
                                    DialogUtils.showImagePreview(
                                        1, null, sendImg.localPath
                                    )
                                }
                            }
                        }

                        7 -> {
                            val webUrl = chatMessageEntity.systemMsg?.webUrl
                            if (!webUrl.isNullOrEmpty()) {
                                // Nothing happens when the system message or its URL is missing or
                                // empty.
                                ActionHolder.showWebPage(
                                    chatFragment, webUrl, null
                                )
                            }
                        }

                        // A missing follow message still posts, with uid 0, instead of being
                        // skipped; room shares below behave the same way.
                        6 -> LiveEventBus.get(EventOpenUserProfile::class.java)
                            .post(EventOpenUserProfile(chatMessageEntity.followMsg?.uid ?: 0))

                        8 -> LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(chatMessageEntity.shareRoomMsg?.roomUid ?: 0))

                        9 -> {
                            // The confirm dialog appears only for messages sent by someone else.
                            // Its confirm action is a SwitchAction built from the fragment and the
                            // tapped message.
                            if (!UserSession.isSelf(chatMessageEntity.sendUserId)) {
                                val body = ResourceUtils.getString(2131952834, null)
                                DialogUtils.showConfirm(
                                    body, null, null, null, SwitchAction(17, chatFragment, chatMessageEntity), 62
                                )
                            }
                        }

                        10 -> {
                            chatMessageEntity.activityNotice?.let {
                                if (!it.skipUri.isNullOrEmpty()) {
                                    when (it.skipType) {
                                        // skipType 2 parses skipUri as a room number, and
                                        // runCatching swallows a NumberFormatException, so a
                                        // non-numeric value posts nothing. skipType 3 opens the
                                        // value as a web page; other types do nothing.
                                        2 -> kotlin.runCatching {
                                            LiveEventBus.get(EventEnterRoom::class.java)
                                                .post(EventEnterRoom(it.skipUri!!.toInt()))
                                        }

                                        3 -> LiveEventBus.get(EventOpenNewWeb::class.java)
                                            .post(EventOpenNewWeb(it.skipUri!!))

                                        else -> {}
                                    }
                                }
                            }
                        }

                        12 -> {
                            // The anniversary link is posted even when it is null, unlike the
                            // activity-notice case above.
                            LiveEventBus.get(EventOpenNewWeb::class.java)
                                .post(EventOpenNewWeb(chatMessageEntity.shareAnniversaryMsg?.skipUri))
                        }
                        13 -> {
                            chatMessageEntity.shareFamilyMsg?.let {
                                // Loading is shown before the request starts. The request is tied
                                // to the fragment's view lifecycle, and a LambdaDispatcher of kind
                                // 13 receives the result.
                                chatFragment.showLoading(true)
                                FamilyApi.getFamilyDetails(
                                    chatFragment.viewLifecycleOwner,
                                    it.familyId,
                                    LambdaDispatcher(13, chatFragment)
                                )
                            }
                        }
                        15 -> {
                            LiveEventBus.get(EventOpenNewWeb::class.java)
                                .post(EventOpenNewWeb(chatMessageEntity.confessionMsg?.skipUrl))
                        }
                    }
                }
                return
            }
            11 -> {
                // Group chat handles only audio (3) and image (4) rows. Audio uses the same
                // play/stop toggle as kind 10, but with setAudioPlaying and the group adapter's
                // play listener; other uiTypes do nothing.
                val groupChatFragment = target as GroupChatFragment
                val chatMessageEntity = groupChatFragment.chatAdapter.getItem(position) as ChatUIEntity?
                if (chatMessageEntity != null) {
                    when (chatMessageEntity.uiType) {
                        3 -> {
                            val sendAudio = chatMessageEntity.sendAudio
                            if (sendAudio != null) {
                                if (sendAudio.audioLocalPath.isNullOrEmpty()) {
                                    Logger2.debug("GroupChatF", "can not find audio")
                                } else {
                                    if (groupChatFragment.playingPosition == position) {
                                        if (AudioPlayerHolder.player != null && AudioPlayerHolder.player!!.isPlaying) {
                                            groupChatFragment.setAudioPlaying(groupChatFragment.playingPosition, false)
                                            ChatMessageHelper.stopAudioPlayback()
                                            return
                                        }
                                    }
                                    groupChatFragment.setAudioPlaying(groupChatFragment.playingPosition, false)
                                    ChatMessageHelper.stopAudioPlayback()
                                    groupChatFragment.playingPosition = position
                                    ChatMessageHelper.playAudio(groupChatFragment.requireContext(), sendAudio.audioLocalPath, groupChatFragment.groupChatAdapter.value as GroupChatPlayListener?)
                                }
                            }
                        }
                        4 -> {
                            val sendImg = chatMessageEntity.sendImg
                            if (sendImg != null) {
                                if (!sendImg.picUrl.isNullOrEmpty()) {
                                    DialogUtils.showImagePreview(2, sendImg.picUrl, null)
                                } else {
                                    DialogUtils.showImagePreview(1, null, sendImg.localPath)
                                }
                            }
                        }
                    }
                }
                return
            }

            12 -> {
                // The home lists (kinds 12, 13, 18 and 19) react only to uiType 1, 2 or 4. They
                // enter the room given by the item's homeData uid, or room 0 when homeData is
                // null.
                val homeNewFragment = target as HomeNewFragment
                val homeUIEntity = homeNewFragment.getAdapter().getItem(position) as HomeUIEntity?
                if (homeUIEntity != null) {
                    val uiType = homeUIEntity.uiType
                    if (uiType == 1 || uiType == 2 || uiType == 4) {
                        LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(homeUIEntity.homeData?.uid ?: 0))
                    }
                }
                return
            }

            13 -> {
                // Same rule as kind 12, read from the country fragment's adapter.
                val newCountryFragment = target as NewCountryFragment
                val homeUIEntity = newCountryFragment.getAdapter().getItem(position) as HomeUIEntity?
                if (homeUIEntity != null) {
                    val uiType = homeUIEntity.uiType
                    if (uiType == 1 || uiType == 2 || uiType == 4) {
                        LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(homeUIEntity.homeData?.uid ?: 0))
                    }
                }
                return
            }

            14 -> {
                val optionDialog = target as OptionDialog
                // All four arguments go to OptionDialog's static handler, which does the work.
                OptionDialog.handleItemClick(
                    optionDialog,
                    adapter,
                    view,
                    position
                )
                return
            }

            16 -> {
                val fragment = target as StringListFragment
                // A null entry leaves the dialog open. Otherwise the callback, if set, receives
                // the index and the value before the dialog is dismissed. An out-of-range position
                // makes the list access throw.
                val clickedValue = fragment.items[position] as String?
                if (clickedValue != null) {
                    fragment.callback?.invoke(position, clickedValue)
                    fragment.dismiss()
                }
                return
            }

            18 -> {
                val countryHomeFragment = target as CountryHomeFragment
                val homeUIEntity = countryHomeFragment.homeAdapter.getItem(position) as HomeUIEntity?
                if (homeUIEntity != null) {
                    val uiType = homeUIEntity.uiType
                    if (uiType == 1 || uiType == 2 || uiType == 4) {
                        LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(homeUIEntity.homeData?.uid ?: 0))
                    }
                }
                return
            }

            19 -> {
                val hotHomeFragment = target as HotHomeFragment
                val homeUIEntity = hotHomeFragment.homeAdapter.getItem(position) as HomeUIEntity?
                if (homeUIEntity != null) {
                    val uiType = homeUIEntity.uiType
                    if (uiType == 1 || uiType == 2 || uiType == 4) {
                        LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(homeUIEntity.homeData?.uid ?: 0))
                    }
                }
                return
            }

            else -> {
                // Fallback for every kind not listed above. Positions are zero-based while levels
                // start at 1, so position 0 loads level 1.
                val fighterBottomDialog = target as FighterBottomDialog
                fighterBottomDialog.currentLevel = position + 1
                // Box items for the new level load through a ResultDispatcher of kind 23; the view
                // update is posted to the dialog only when a binding exists.
                FighterBoxHelper.loadBoxItem(fighterBottomDialog, fighterBottomDialog.currentLevel, ResultDispatcher(23, fighterBottomDialog))
                val binding = fighterBottomDialog.mViewBinding as FighterDialogBinding?
                if (binding != null) {
                    fighterBottomDialog.post(ActionRunnable(13, fighterBottomDialog, binding))
                }
            }
        }

    }

    /**
     * Logs at DEBUG (level 3) when that level is enabled, then stores the object returned by
     * provider.get() in the holder's component reference.
     */
    override fun onResult(provider: NativeComponent) {
        val nativeComponentHolder = target as NativeComponentHolder
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        nativeComponentHolder.component.set(provider.get() as NativeComponentHolder)
        return
    }

    /**
     * Handles banner taps. Kind 2 reads from the home banner delegate and every other kind from
     * the popular page's list; getOrNull turns an out-of-range position into a no-op.
     */
    override fun onClick(position: Int) {
        when (kind) {
            2 -> {
                val delegate = target as HomeBannerDelegate
                val bannerEntity = delegate.banners.getOrNull(position) as HomeBannerEntity?
                if (bannerEntity != null) {
                    // skipType 1 routes skipUri as a deep link, 2 posts a room only for a positive
                    // id, and 3 opens a web page only for a non-empty link.
                    when (bannerEntity.skipType) {
                        1 -> AppHelper.routeDeepLink(bannerEntity.skipUri)
                        2 -> kotlin.runCatching {
                            // "123" posts room 123; null or "0" both give 0 and post nothing;
                            // "abc" throws inside runCatching and is swallowed.
                            val id: Int = bannerEntity.skipUri?.toInt() ?: 0
                            if (id > 0) {
                                LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(id))
                            }

                        }
                        3 -> if(bannerEntity.skipUri?.isNotEmpty() == true) {
                            LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb(bannerEntity.skipUri!!))
                        }

                    }
                }
            }
            else -> {
                val popularPageFragment = target as PopularPageFragment
                val bannerEntity = popularPageFragment.pageList.getOrNull(position) as HomeBannerEntity?
                if (bannerEntity != null) {
                    // Same skip rules as the kind 2 branch above.
                    when (bannerEntity.skipType) {
                        1 -> AppHelper.routeDeepLink(bannerEntity.skipUri)
                        2 -> kotlin.runCatching {
                            val id = bannerEntity.skipUri?.toInt() ?: 0
                            if (id > 0) {
                                LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(id))
                            }
                        }
                        3 -> if(bannerEntity.skipUri?.isNotEmpty() == true) {
                            LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb(bannerEntity.skipUri!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * A null file means loading failed: a fixed action is posted to the main thread and the view
     * is left untouched.
     */
    override fun onLoad(pagFile: PAGFile?) {
        val pagView: PAGView = target as PAGView

        if (pagFile == null) {
            MainThreadPoster.post(
                W_2(
                    AdapterFactory(5), 2
                )
            )
            return
        }
        // The composition is set before the repeat count and play, so playback starts on the newly
        // loaded file.
        pagView.setComposition(pagFile);
        pagView.setRepeatCount(-1);
        pagView.play();
    }
}

/*
 * Collects static helpers that share no state apart from the instrument cache directory and the
 * room state they read. Instrument JSON is written, read and deleted as files in one cache folder,
 * and batches are posted to the API. The seat-view code works in two passes: bindSeat sets every
 * view of a seat from its SeatUIEntity, and applySeatPayloads later changes only the parts named
 * by each SeatPayloadEntity. Both passes read the RoomStateManager theme and member count and the
 * ROOM_FAST_MODE preference. The dialog and search helpers report back only through the callbacks
 * they are given.
 */
package app.instrument

import app.egg.ActionCallback
import app.common.Logger2
import app.util.ResourceUtils
import bitmap.BitmapTask
import app.callback.CallbackInterface
import callback.ResultCallback
import app.net.HttpCallback
import strings.HashCombiner
import app.event.dispatch.AppHelper
import app.event.dispatch.PopupHelper
import app.config.ConfigConstants
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import app.room2.Easing
import app.factory.ErrorConsumer
import app.vap.AppEvent
import app.vap.LoginStore
import app.gift.GiftAnimHelper
import app.network.HttpManager
import ids.IdGenerator
import app.dialog.preview.MicWavePreviewDialog
import app.dialog.preview.PreviewAction
import app.chat.dialog.OptionDialog
import app.collection.MapUtils
import common.ParamListParser
import parsing.MismatchException
import prefs.PreferenceStore
import app.report.ErrorReporter
import net.rentarex.HttpRequestFactory
import app.room.callback.RoomStateManager
import sdk.AppInfo
import sdk.InstrumentCallback
import sdk.SdkConstants
import sdk.ValidationException
import seat.ui.SeatUIEntity
import session.SessionListener
import app.task.RequestSigner
import app.svga.SvgaHelper
import app.util.pair.Tuple2
import vip.VipUtils
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.headwear.HeadWearView
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.opensource.svgaplayer.SVGAImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import com.nw.nawa.voice.R

object InstrumentHelper {
    @JvmField
    var audioRecorder: AudioRecorder? = null

    /**
     * Writes the content as UTF-8 bytes and replaces any existing file of that name. A null name,
     * null content or a missing cache directory makes the call do nothing, and write errors are
     * swallowed, so the caller never learns whether the file was stored.
     */
    @JvmStatic
    fun writeCacheFile(fileName: String?, content: String?) {
        val cacheDir = getInstrumentCacheDir()
        if (cacheDir == null || fileName == null || content == null) {
            return
        }
        val file = File(cacheDir, fileName)
        try {
            FileOutputStream(file).use { fos ->
                fos.write(content.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the whole file through ParamListParser.readStream and parses it as one JSON object.
     * Any failure, whether the file is missing, unreadable or not valid JSON, deletes the file and
     * returns null, so a corrupt cache entry is dropped and never parsed again.
     */
    @JvmStatic
    fun readCachedJson(fileName: String): JSONObject? {
        val cacheDir = getInstrumentCacheDir()
        if (cacheDir == null) {
            return null
        }
        val file = File(cacheDir, fileName)
        try {
            return JSONObject(ParamListParser.readStream(FileInputStream(file)))
        } catch (e: Exception) {
            deleteCacheFile(fileName)
            return null
        }
    }

    /**
     * Null names and a missing cache directory are ignored, and the Boolean result of delete is
     * not checked.
     */
    @JvmStatic
    fun deleteCacheFile(fileName: String?) {
        val cacheDir = getInstrumentCacheDir()
        if (cacheDir != null && fileName != null) {
            File(cacheDir, fileName).delete()
        }
    }

    /**
     * Returns the "instrument" subfolder of the application cache directory and creates it on
     * first use. Returns null only when the folder is absent and mkdirs fails; callers treat null
     * as "no cache available".
     */
    @JvmStatic
    fun getInstrumentCacheDir(): File? {
        val androidContext = AppInfo.getApplicationContext()
        val instrumentCacheRootDir = File(androidContext.getCacheDir(), "instrument")
        if (!instrumentCacheRootDir.exists()) {
            val mkdirs = instrumentCacheRootDir.mkdirs()
            if (!mkdirs) {
                return null
            }
        }
        return instrumentCacheRootDir
    }

    /**
     * An empty array sends nothing. Otherwise the body holds the instruments serialized as one
     * JSON string under the sessionId key, plus every extra parameter, and is posted to "<api
     * base>/instruments". The response goes to the callback.
     */
    @JvmStatic
    fun postInstruments(sessionId: String, instruments: JSONArray, callback: InstrumentCallback) {
        if (instruments.length() == 0) {
            return
        }
        val jsonObject = JSONObject()
        try {
            // Extra parameters are copied after this line, so an extra key equal to sessionId
            // would overwrite the instruments entry.
            jsonObject.put(sessionId, instruments.toString())
            val jSONObject = ParamListParser.getExtraParams()
            if (jSONObject != null) {
                val jsonKeys = jSONObject.keys()
                while (jsonKeys.hasNext()) {
                    val key = jsonKeys.next()
                    jsonObject.put(key, jSONObject.get(key))
                }
            }
        } catch (e: JSONException) {
            return
        }
        val tag = SdkConstants.tag
        val url = String.format("%s/instruments", AppInfo.getApiBaseUrl())
        // Only the request object is built here; nothing is sent until execute is called on the
        // next line.
        val request = IdGenerator.post(null, url, jsonObject, callback)
        request.execute()
    }

    /**
     * The six exact type strings get their dedicated subclasses. A type starting with the
     * public-key DOM exception prefix is handed to LoginStore.createDomException. Every other
     * string, including unknown ones, becomes a GetCredentialCustomException that keeps the
     * original type and message.
     */
    @JvmStatic
    fun createCredentialException(message: CharSequence?, type: String): GetCredentialException {
        // Exact type strings map to dedicated subclasses.
        when (type) {
            "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> return GetCredentialUnknownException(message)
            "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return GetCredentialUnsupportedException(message)
            "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> return GetCredentialInterruptedException(message)
            "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> return GetCredentialCancellationException(message)
            "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> return NoCredentialException(message)
            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return GetCredentialProviderConfigurationException(message)
        }
        // For this prefix the message is turned into a String before the delegate is called, so
        // the fallback in the catch also receives plain text.
        if (type.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
            val messageText = message?.toString()
            try {
                if (!type.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                    throw MismatchException()
                }
                return LoginStore.createDomException(type, messageText)
            } catch (unused: MismatchException) {
                return GetCredentialCustomException(type, messageText)
            }
        }
        return GetCredentialCustomException(type, message)
    }

    /**
     * Walks the thread's stack from the innermost frame outward and returns true at the first
     * frame that passes isFacebookFrame and is not excluded. Frames in the codeless and
     * suggested-events packages are skipped only when their method name starts with onClick,
     * onItemClick or onTouch. Example: a stack holding codeless.X.onClick and then a frame in
     * another matching package skips the first and returns true at the second.
     */
    @JvmStatic
    fun hasFacebookStackFrame(thread: Thread): Boolean {
        val elements = thread.getStackTrace()
        if (elements != null) {
            val length = elements.size
            var i = 0
            while (i < length) {
                val frame = elements[i]
                // Non-matching frames fall through to the increment below, so the scan continues
                // until a match or the end of the stack.
                if (isFacebookFrame(frame)) {
                    if (!frame.getClassName().startsWith("com.facebook.appevents.codeless") &&
                        !frame.getClassName().startsWith("com.facebook.appevents.suggestedevents")
                    ) {
                        return true
                    }
                    // Click and touch handlers of the codeless / suggested events modules are not counted
                    if (frame.getMethodName().startsWith("onClick") ||
                        frame.getMethodName().startsWith("onItemClick") ||
                        frame.getMethodName().startsWith("onTouch")
                    ) {
                        i++
                        continue
                    }
                    return true
                }
                i++
            }
        }
        return false
    }

    /**
     * Matches on the class-name prefix only, so any class under either of the two prefixes counts,
     * whatever its subpackage.
     */
    @JvmStatic
    fun isFacebookFrame(frame: StackTraceElement): Boolean {
        return frame.getClassName().startsWith("com.facebook") ||
                frame.getClassName().startsWith("com.meta")
    }

    /**
     * True only when a callback exists, its container view is attached to a window and the view's
     * own visibility is VISIBLE. The visibility of parent views and whether the view is on screen
     * are not checked.
     */
    @JvmStatic
    fun isContainerVisible(listener: SessionListener): Boolean {
        val callback = listener.currentCallback()
        val view: View? = if (callback == null) null else callback.containerView
        return view != null && view.isAttachedToWindow && view.visibility == View.VISIBLE
    }

    /**
     * Accepts names of 1 to 40 characters that are already known or that match the pattern. A
     * rejected name throws ValidationException, and an accepted new name is added to the shared
     * AppEvent.eventNames set. Example: "level_up-2" passes; "-start" and " start" fail because
     * the first character must be a letter, digit or underscore.
     */
    @JvmStatic
    fun validateEventName(eventName: String) {
        if (eventName.isEmpty() || eventName.length > 40) {
            throw ValidationException(
                String.format(
                    Locale.ROOT,
                    "Identifier '%s' must be less than %d characters",
                    eventName,
                    40
                )
            )
        }
        val eventNames = AppEvent.eventNames
        // A known name skips the regex entirely. The lock is taken only around each set access, so
        // two threads can both validate the same new name before either adds it.
        synchronized(eventNames) {
            if (eventNames.contains(eventName)) {
                return
            }
        }
        // The pattern is compiled again on each call that reaches this line.
        if (!Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matcher(eventName).matches()) {
            throw ValidationException(
                String.format(
                    "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                    eventName
                )
            )
        }
        synchronized(eventNames) {
            eventNames.add(eventName)
        }
    }

    /**
     * Zero means "no mode" and returns null without calling Easing. Any other value is first
     * converted by Easing.toModeIndex, and an index outside 0 to 17 also yields null.
     */
    @JvmStatic
    fun toPorterDuffMode(r: Int): PorterDuff.Mode? = if (r == 0) null else when (Easing.toModeIndex(r)) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> null
    }

    // Replaces each %s in order; arguments left over are appended in brackets
    @JvmStatic
    fun formatMessage(template: String, vararg arguments: Any?): String {
        // The vararg array is cast to a writable array so that each argument can be replaced in
        // place by its string form before the template is filled.
        @Suppress("UNCHECKED_CAST")
        val args = arguments as Array<Any?>
        var i = 0
        while (i < args.size) {
            // Null becomes the text "null". If toString throws, the exception is logged at WARNING
            // and the argument is replaced by "<Class@hash threw ExceptionClass>", using the
            // identity hash in hex, so formatting itself never fails.
            args[i] = when (val arg = args[i]) {
                null -> "null"
                else -> try {
                    arg.toString()
                } catch (e: Exception) {
                    val o = arg
                    val className = o.javaClass.name
                    val hexString = Integer.toHexString(System.identityHashCode(o))
                    val sb = StringBuilder(className.length + 1 + hexString.length)
                    sb.append(className).append('@').append(hexString).toString().also {
                        Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING,
                            if (it.length != 0) "Exception during lenientFormat for ".plus(it)
                            else "Exception during lenientFormat for ",
                            e
                        )
                    }.let {
                        val clsName = e.javaClass.name
                        val sb2 = StringBuilder(it.length + 9 + clsName.length)
                        sb2.append("<").append(it).append(" threw ").append(clsName).append(">").toString()
                    }
                }
            }
            i++
        }
        // The buffer is pre-sized assuming about 16 characters per argument; StringBuilder still
        // grows if that is too small.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i2 = 0
        // Each %s, scanning left to right, takes the next argument. The loop stops when
        // placeholders or arguments run out, so unused %s markers remain literally in the text.
        // Example: "%s-%s" with "x" gives "x-%s".
        while (i2 < args.size) {
            val indexOf = template.indexOf("%s", templateStart)
            if (indexOf == -1) break
            builder.append(template, templateStart, indexOf)
            builder.append(args[i2++])
            templateStart = indexOf + 2
        }
        builder.append(template, templateStart, template.length)
        // Arguments beyond the placeholders are appended in brackets. Example: "a %s b %s" with 1,
        // 2, 3 gives "a 1 b 2 [3]".
        if (i2 < args.size) {
            builder.append(" [")
            builder.append(args[i2++])
            while (i2 < args.size) {
                builder.append(", ")
                builder.append(args[i2++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Sets every view of one seat from scratch, so it must run before any applySeatPayloads call
     * for the same row. Hidden seats stay INVISIBLE, keeping their layout space, and the mute icon
     * shows only when micState is 1. An empty seat (uid 0) shows the seat icon and a "No.n" label.
     * An occupied seat shows headwear, role icon, name and charm instead. The voice wave is always
     * reset at the end.
     */
    @JvmStatic
    fun bindSeat(
        position: Int,
        item: SeatUIEntity,
        rootView: View,
        muteView: ImageView,
        seatView: ImageView,
        roleView: ImageView,
        headWearView: HeadWearView,
        charmGroup: Group,
        charmView: TextView,
        nameView: GradientTextView,
        nameSvgaView: SVGAImageView,
        vipBadgeView: ImageView,
        voiceWaveView: SVGAImageView,
        seatBadgeView: ImageView
    ) {
        rootView.visibility = if (item.micHideFlag) View.INVISIBLE else View.VISIBLE
        val micState = item.micState
        muteView.visibility = if (micState == 1) View.VISIBLE else View.GONE
        val lockState = item.posState
        val seatIndex = item.position
        // Empty seat icon depends on the room theme
        val seatIcon = when (RoomStateManager.getRoomThemeId()) {
            2 -> if (lockState == 1) {
                2131231548
            } else {
                val seats = RoomStateManager.members
                if ((seats.size == 10 && seatIndex == 0) || (seats.size == 11 && (seatIndex == 0 || seatIndex == 1))) 2131231547 else 2131231546
            }
            3 -> if (lockState == 1) 2131231539 else if (seatIndex == 0) 2131231538 else 2131231537
            4 -> if (lockState == 1) 2131231551 else if (seatIndex == 0) 2131231550 else 2131231549
            5 -> if (lockState == 1) R.drawable.seat_mode5_locked else if (RoomStateManager.members.size == 2) R.drawable.seat_mode5_pair else R.drawable.seat_mode5_normal
            else -> if (lockState == 1) 2131231541 else 2131231540
        }
        seatView.setImageResource(seatIcon)
        // Cleared before the branch so an empty seat never keeps a role icon left from an earlier
        // binding.
        roleView.visibility = View.GONE
        val label: String
        if (item.uid == 0) {
            seatView.visibility = View.VISIBLE
            headWearView.stopAnimation()
            headWearView.visibility = View.GONE
            // The label is one-based: position 0 is shown as "No.1".
            label = "No." + (position + 1)
            charmGroup.visibility = View.INVISIBLE
            charmView.visibility = View.GONE
            seatBadgeView.visibility = View.GONE
        } else {
            seatView.visibility = View.INVISIBLE
            headWearView.visibility = View.VISIBLE
            val context = headWearView.context
            val sizeType = item.micSizeType
            // The headwear size comes from one of three dimensions chosen by micSizeType (0, 2, or
            // any other value). It is converted from pixels using the system display density and
            // rounded by adding 0.5 before truncating. Example: 100px at density 3.0 gives 33.83,
            // stored as 33f. Headwear URLs are passed as null here and are set later by payload
            // type 5.
            headWearView.updateHeadWear(
                (context.resources.getDimension(if (sizeType != 0) (if (sizeType != 2) 2131166008 else 2131166007) else 2131166009)
                        / Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat(),
                item.avatar,
                null,
                null,
                item.vipLevel
            )
            // Only role types 1, 2 and 4 have icons; every other value hides the role view.
            val roleIcon: Int? = when (item.roleType) {
                1 -> 2131231523
                2 -> 2131231524
                4 -> 2131231521
                else -> null
            }
            roleView.visibility = if (roleIcon != null) View.VISIBLE else View.GONE
            if (roleIcon != null) {
                roleView.setImageResource(roleIcon)
            }
            label = item.name.toString()
            charmGroup.visibility = View.VISIBLE
            // The charm value is shown in the compact form produced by
            // AppHelper.formatCompactNumber.
            charmView.text = AppHelper.formatCompactNumber(item.charm.toDouble())
            charmView.visibility = View.VISIBLE
        }
        val nameColor = if (item.uid == 0) R.color.white_alpha_60 else R.color.white
        // Empty seats get the dimmed white name colour. The animated VIP name is enabled unless
        // the ROOM_FAST_MODE preference is true.
        VipUtils.bindVipNameWithSvga(
            nameView,
            nameSvgaView,
            item.vipLevel,
            nameColor,
            label,
            !PreferenceStore.getInstance().getBoolean("ROOM_FAST_MODE", false)
        )
        VipUtils.bindVipMedal(vipBadgeView, item.vipLevel)
        SvgaHelper.reset(voiceWaveView, 6)
    }

    /**
     * Applies partial updates to a seat already set up by bindSeat. Each SeatPayloadEntity in the
     * list is applied in order by its type, and any other object or unknown type is ignored. An
     * empty list or null item changes nothing, so a full rebind must be done through bindSeat
     * instead.
     */
    @JvmStatic
    fun applySeatPayloads(
        position: Int,
        item: SeatUIEntity?,
        payloads: List<*>,
        handler: b_2?,
        voiceWaveView: SVGAImageView,
        emojiView: SVGAImageView,
        charmView: TextView,
        headWearView: HeadWearView,
        roleView: ImageView,
        nameView: GradientTextView,
        nameSvgaView: SVGAImageView,
        svipView: PAGView,
        vipBadgeView: ImageView
    ) {
        if (payloads.isEmpty() || item == null) {
            return
        }
        for (payload in payloads) {
            if (payload !is SeatPayloadEntity) {
                continue
            }
            when (payload.type) {
                1 -> {
                    // Speaking means a positive volume with micState 0. Every speaking case ends
                    // in continue, so the wave is reset below only for silence or a muted mic.
                    if (payload.volume > 0 && item.micState == 0) {
                        val roomInfo = RoomStateManager.roomInfo
                        // The same special seats as in bindSeat's theme 2 check, but here they are
                        // chosen by adapter position and the theme is read from roomInfo, which
                        // may be null.
                        if (roomInfo != null && roomInfo.themeId == 2) {
                            val seats = RoomStateManager.members
                            if ((seats.size == 10 && position == 0) || (seats.size == 11 && (position == 0 || position == 1))) {
                                SvgaHelper.loadAnimation(
                                    voiceWaveView,
                                    "https://cdn.example/assert/svga/room_seat_voice_music.svga",
                                    null,
                                    null,
                                    12
                                )
                                continue
                            }
                        }
                        val waveUrl = item.soundWaveUrl
                        // The seat's own wave URL is expanded by ErrorReporter.fullUrl. A null or
                        // empty result falls back to the bundled wave asset loaded by path.
                        val resolvedUrl = if (waveUrl != null) ErrorReporter.fullUrl(waveUrl) else null
                        if (resolvedUrl != null && resolvedUrl.length != 0) {
                            SvgaHelper.loadAnimation(voiceWaveView, resolvedUrl, null, null, 12)
                            continue
                        }
                        SvgaHelper.loadUrl(voiceWaveView, "svga/room_seat_voice.svga")
                        continue
                    }
                    SvgaHelper.reset(voiceWaveView, 6)
                }
                2 -> {
                    val visibility: Int
                    // Levels 1 to 6 each pick their own animation; levels above 6 keep the level 1
                    // URL. Level 0 or below stops the view, frees its cache and hides it.
                    if (payload.svipLevel > 0) {
                        val svipLevel = payload.svipLevel
                        var url = "https://cdn.example/assert/pag/svip_profile_1.pag"
                        if (svipLevel != 1) {
                            if (svipLevel == 2) {
                                url = "https://cdn.example/assert/pag/svip_profile_2.pag"
                            } else if (svipLevel == 3) {
                                url = "https://cdn.example/assert/pag/svip_profile_3.pag"
                            } else if (svipLevel == 4) {
                                url = "https://cdn.example/assert/pag/svip_profile_4.pag"
                            } else if (svipLevel == 5) {
                                url = "https://cdn.example/assert/pag/svip_profile_5.pag"
                            } else if (svipLevel == 6) {
                                url = "https://cdn.example/assert/pag/svip_profile_6.pag"
                            }
                        }
                        val onLoaded = ActionCallback(4, svipView)
                        if (url.length == 0) {
                            onLoaded.invoke(-1)
                        } else {
                            // The animation file is downloaded into the path given by
                            // GiftAnimHelper.getLocalPath and then handed to the view through
                            // PreviewAction. Both completion paths are given the same onLoaded
                            // callback.
                            val cachePath = GiftAnimHelper.getLocalPath(url)
                            val activity = ErrorReporter.getTopActivity()
                            if (activity != null) {
                                GiftAnimHelper.download(
                                    activity,
                                    url,
                                    cachePath,
                                    PreviewAction(svipView, 1, cachePath, onLoaded),
                                    BitmapTask(onLoaded, 0)
                                )
                            } else {
                                // Without a top activity the download is not started and the
                                // callback receives -1 directly, yet the view is still made
                                // visible below.
                                onLoaded.invoke(-1)
                            }
                        }
                        visibility = View.VISIBLE
                    } else {
                        svipView.stop()
                        svipView.freeCache()
                        visibility = View.GONE
                    }
                    svipView.visibility = visibility
                }
                3 -> {
                    val emojiRes = payload.emojiRes
                    // A payload without emojiRes passes a null URL to SvgaHelper.loadAnimation.
                    SvgaHelper.loadAnimation(emojiView, emojiRes?.resourceUrl, ActionCallback(3, emojiView), null, 8)
                }
                4 -> charmView.text = AppHelper.formatCompactNumber(payload.charmValue.toDouble())
                5 -> {
                    val context = headWearView.context
                    val sizeType = item.micSizeType
                    // Same size calculation as in bindSeat, so both passes draw the avatar at the
                    // same size.
                    val size = (context.resources.getDimension(if (sizeType != 0) (if (sizeType != 2) 2131166008 else 2131166007) else 2131166009)
                            / Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                    headWearView.updateHeadWear(
                        size,
                        item.avatar,
                        item.headwearUrl,
                        if (PreferenceStore.getInstance().getBoolean("ROOM_FAST_MODE", false)) "" else item.headwearVggUrl,
                        item.vipLevel
                    )
                }
                6 -> {
                    val roleIcon: Int? = when (payload.roleType) {
                        1 -> 2131231523
                        2 -> 2131231524
                        4 -> 2131231521
                        else -> null
                    }
                    roleView.visibility = if (roleIcon != null) View.VISIBLE else View.GONE
                    if (roleIcon != null) {
                        roleView.setImageResource(roleIcon)
                    }
                }
                7 -> {
                    // Gives the same "No.n" label and colours as bindSeat, so a rename payload
                    // matches a full bind.
                    val label = if (item.uid == 0) HashCombiner.prefixed(position + 1, "No.") else item.name.toString()
                    val nameColor = if (item.uid == 0) R.color.white_alpha_60 else R.color.white
                    VipUtils.bindVipNameWithSvga(
                        nameView,
                        nameSvgaView,
                        item.vipLevel,
                        nameColor,
                        label,
                        !PreferenceStore.getInstance().getBoolean("ROOM_FAST_MODE", false)
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Requires a top activity; the !! throws NullPointerException when none exists. The text is
     * set as the dialog's mediaPath before the popup is shown.
     */
    @JvmStatic
    fun showTextDialog(text: String?) {
        val activity = ResourceUtils.getTopActivity()!!
        val popup = MicWavePreviewDialog(activity)
        popup.mediaPath = text
        PopupHelper.showPopupWithOptions(activity, popup, false, false, false, 60)
    }

    /**
     * Also throws through !! when there is no top activity. The option list and selection callback
     * are attached before the popup is shown.
     */
    @JvmStatic
    fun showOptionDialog(items: List<*>, callback: ResultCallback) {
        val activity = ResourceUtils.getTopActivity()!!
        val popup = OptionDialog(activity)
        popup.options = items
        popup.onSelected = callback
        PopupHelper.showPopupDefault(activity, popup, 12)
    }

    /**
     * Sends a GET to the room or user search path with the query key. The parameters are signed,
     * then encoded into a single "data" parameter, and the request is bound to the given owner.
     * Failures go to ErrorConsumer and results to HttpCallback, both wrapping the same callback.
     */
    @JvmStatic
    fun searchRoomOrUser(owner: LifecycleOwner?, searchRoom: Boolean, key: String, callback: CallbackInterface?) {
        val url = if (searchRoom) "/search/room" else "/search/user"
        val commonParams = HttpManager.commonParams
        val mapOf = MapUtils.paramsOf(Tuple2("key", key))
        // Runs before signing so that the common parameters used by RequestSigner.sign are in
        // place.
        HttpManager.prepare(false)
        RequestSigner.sign(mapOf, HttpManager.commonParams, mapOf, "sn")
        Logger2.log(4, "HttpManager", "请求GET=$url")
        val create = HttpRequestFactory.get(url)
        create.prepare()
        // Encoding happens after signing, so the "data" value is built from the map as it stands
        // once sign has returned.
        val encodeParams = HttpManager.encodeParams(mapOf)
        create.param.add(encodeParams, "data")
        val configValue = ConfigConstants.mode
        // The request is typed with UserInfoEntity and a list class; nothing runs until subscribe
        // is called on the next line.
        val request = RequestSigner.request(UserInfoEntity::class.java, MutableList::class.java, false, create, owner)
        request.subscribe(ErrorConsumer(callback, 6), HttpCallback(url, callback, 2))
    }
}

/*
 * Gathers separate static helpers used from Kotlin and Java: forwards to ResourceUtils and the
 * result helpers, a builder for an app indexing graph request, a rectangle-to-vertex mapper, an
 * async Handler factory, a ZIP end-record reader, icon and prize lookup tables, a credential store
 * and a dialog launcher. Apart from the public `enabled` flag, no member keeps state. Each helper
 * works on its arguments plus whatever it fetches itself: the FbSdk application context, a
 * preferences file or the top activity. The helpers need no call order among themselves. The graph
 * and preference helpers rely on FbSdk holding a context, and showMessageDialog needs an activity
 * on top.
 */
package app.jalrinia

import B.ZipEndRecord

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import animation.PointRect

import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.svip.entity.SVipPrizeEntity

import app.dialog.preview.BubblePreviewDialog
import Qa.PopupHelper
import app.tracking.DeviceSession
import app.util.pair.Failure
import h2.IdGenerator
import app.util.ResourceUtils
import com.facebook.internal.Logger
import app.collection.CollectionUtils
import app.fbcore.AccessToken
import u2.ApiRequest
import app.fbcore.FbSdk
import com.facebook.LoggingBehavior
import u2.RequestCallback

import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.zip.ZipException

object AppUtils {
    /**
     * Wraps the exception through ResultHelper and returns it untyped as Any, so the caller must
     * check what it got back.
     */
    @JvmStatic fun createFailure(exception: Throwable): Any = app.result.ResultHelper.createFailure(exception)
    /**
     * Identical to createFailure: both names lead to the same ResultHelper call.
     */
    @JvmStatic fun handleError(exception: Throwable): Any = createFailure(exception)

    var enabled = false

    // The application helpers the start and the share panel call here; they are ResourceUtils'.

    /** ResourceUtils reads the running Application itself, and NaWaApplication registers ActivityStack. */
    @JvmStatic fun init(context: Context) {}
    @JvmStatic fun getApp(): android.app.Application = ResourceUtils.getApp()
    @JvmStatic fun getAppContext(): Context = ResourceUtils.getAppContext()
    /**
     * Nullable, so callers must handle a null result. showMessageDialog below asserts non-null
     * instead and throws NullPointerException when no activity is on top.
     */
    @JvmStatic fun getTopActivity(): android.app.Activity? = ResourceUtils.getTopActivity()
    @JvmStatic fun isAppForeground(): Boolean = ResourceUtils.isAppForeground()
    @JvmStatic fun isAppInstalled(packageName: String?): Boolean = ResourceUtils.isAppInstalled(packageName)
    @JvmStatic fun getColor(resId: Int): Int = ResourceUtils.getColor(resId)
    /**
     * The name differs from its target: this forwards the same nullable text to
     * ResourceUtils.copyText.
     */
    @JvmStatic fun copyToClipboard(text: CharSequence?) = ResourceUtils.copyText(text)

    /** True when text is null or holds only whitespace. */
    @JvmStatic fun isSpace(text: String?): Boolean = text == null || text.isBlank()
    /**
     * Builds a graph request for the path "<objectID>/app_indexing" but does not send it; the
     * caller must execute the returned request. For example, objectID "123" gives the path
     * "123/app_indexing". The request carries the view tree plus app version, platform, request
     * type and device session id, and its callback is already attached.
     */
    fun buildAppIndexingRequest(
        tree: String,
        accessToken: AccessToken?,
        objectID: String
    ): ApiRequest {
        val request = IdGenerator.newRequest(
            accessToken,
            String.format(Locale.US, "%s/app_indexing", objectID),
            null,
            null
        )
        // Reuses any bundle the new request already carries, so parameters set by newRequest
        // survive. A fresh Bundle is made only when there is none.
        val parameters = request.parameters ?: Bundle()
        parameters.putString("tree", tree)
        // The version comes from the context FbSdk holds, not from any argument.
        val context = FbSdk.getApplicationContext()
        // Falls back to the empty string in two cases: the package lookup throws
        // NameNotFoundException, or versionName is null. Either way app_version is always present
        // in the bundle.
        var version = ""
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (nnfe: PackageManager.NameNotFoundException) {
        }
        parameters.putString("app_version", version)
        parameters.putString("platform", "android")
        parameters.putString("request_type", "app_indexing")
        // The id is read from DeviceSession when the request is built. A request built now and
        // sent later carries the id that was current at build time.
        parameters.putString("device_session_id", DeviceSession.getId())
        // Assigning the bundle back is needed when it was created above. Without this step the
        // added fields would not reach the request.
        request.parameters = parameters
        request.setCallback(RequestCallback(2))
        return request
    }

    /**
     * Converts a pixel rectangle inside a width×height area into four x,y pairs in the range
     * -1..1. The pairs go into out[0..7] in the order top-left, bottom-left, top-right,
     * bottom-right. x maps as x/width*2-1, while y goes through toNdc, which flips it so y=0
     * becomes 1. Example: width 100, height 200 and rect x=25 y=50 w=50 h=100 give left -0.5,
     * right 0.5, top 0.5 and bottom -0.5. out must hold at least 8 floats. A zero width or height
     * divides by float zero and yields infinite or NaN values rather than throwing.
     */
    fun rectToGlVertices(width: Int, height: Int, rect: PointRect, out: FloatArray) {
        // Dividing by width as a Float keeps the fraction; integer division would collapse it to 0
        // or 1.
        val left = rect.x / width.toFloat() * 2f - 1f
        val right = (rect.x + rect.w) / width.toFloat() * 2f - 1f
        // top and bottom stay as 0..1 fractions here and are only mapped to -1..1 by toNdc as they
        // are stored.
        val top = rect.y / height.toFloat()
        val bottom = (rect.y + rect.h) / height.toFloat()
        out[0] = left
        out[1] = top.toNdc()
        out[2] = left
        out[3] = bottom.toNdc()
        out[4] = right
        out[5] = top.toNdc()
        out[6] = right
        out[7] = bottom.toNdc()
    }

    /**
     * Simplifies to 1 - 2*t, so 0 maps to 1, 0.5 to 0 and 1 to -1. This runs in the opposite
     * direction to the x mapping above.
     */
    fun Float.toNdc(): Float = -1f * (this * 2f - 2f) - 1f

    /**
     * Wraps the exception without throwing; throwOnFailure rethrows it later.
     */
    @JvmStatic
    fun failure(exception: Throwable): Failure = Failure(exception)

    /**
     * Rethrows the exception stored in a Failure unchanged. Any other value, null included,
     * returns normally.
     */
    fun throwOnFailure(result: Any?) {
        if (result is Failure) {
            throw result.exception
        }
    }

    /**
     * Math.round(Float) would silently turn NaN into 0, so NaN is rejected with
     * IllegalArgumentException instead. Other values round half up: 2.5 becomes 3 and -2.5 becomes
     * -2. Infinities and values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    @JvmStatic
    fun safeRound(floatValue: Float): Int {
        if (floatValue.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            return Math.round(floatValue)
        }
    }

    /**
     * Returns a Handler whose messages are asynchronous, meaning they are not held back by sync
     * barriers on the looper. API 28 and later offer a public factory for this.
     */
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
        Handler.createAsync(looper)
    } else {
        try {
            // Below API 28 the three-argument constructor taking async=true is not public, so it
            // is reached by reflection. The null argument means no callback.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // When reflection cannot find or call the constructor, the fallback is a plain
            // Handler. It still works but posts ordinary synchronous messages.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // InvocationTargetException means the constructor itself ran and threw. The cause is
            // unwrapped so runtime exceptions and errors surface as they were; any checked cause
            // is wrapped in RuntimeException.
            val cause = e.cause
            when (cause) {
                is RuntimeException -> throw cause
                is Error -> throw cause
                else -> throw RuntimeException(cause)
            }
        }
    }

    /**
     * Finds the ZIP End Of Central Directory record by scanning backwards from the end of the
     * file, then returns the central directory's size and offset. The record is at least 22 bytes
     * and may be followed by a comment of up to 65535 bytes, so the search covers that window.
     * Example: a 100-byte file starts at offset 78 and stops at 0. A 1,000,000-byte file starts at
     * 999978 and stops at 934442.
     */
    @Throws(ZipException::class, IOException::class)
    fun readEndOfCentralDirectory(raf: RandomAccessFile): ZipEndRecord {
        val sizeD = raf.length()
        var startZ = sizeD - 22

        // A file shorter than the 22-byte minimum record cannot contain one, so it fails before
        // any seeking.
        if (startZ < 0) {
            throw ZipException("File too short to be a zip file: " + raf.length())
        }

        // stopZ is the lowest offset that will be tested. It is clamped to 0 for files smaller
        // than the search window.
        val stopZ = if (sizeD - 0x10000 - 22 >= 0) {
            sizeD - 0x10000 - 22
        } else {
            0L
        }

        // ZIP fields are little-endian but RandomAccessFile.readInt reads big-endian. Reversing
        // the signature once here avoids reversing every int read in the loop.
        val eocdx = java.lang.Integer.reverseBytes(0x06054b50)

        do {
            // Tests one byte offset at a time, moving from the last possible record start toward
            // stopZ. The match nearest the end of the file wins.
            raf.seek(startZ)
            if (raf.readInt() == eocdx) {
                // Skips the four 2-byte fields between the signature and the size field: this
                // disk's number, the disk holding the central directory, the entry count on this
                // disk and the total entry count.
                raf.skipBytes(2)
                raf.skipBytes(2)
                raf.skipBytes(2)
                raf.skipBytes(2)
                val record = ZipEndRecord()
                // Both 4-byte fields are byte-reversed from little-endian and masked to unsigned,
                // so values above Int.MAX_VALUE stay positive in the Long.
                record.centralDirSize = java.lang.Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL
                record.centralDirOffset = java.lang.Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL
                return record
            }
            // The loop condition includes stopZ itself. Going below it without a match ends in the
            // exception below.
            startZ--
        } while (startZ >= stopZ)
        throw ZipException("End Of Central Directory signature not found")
    }

    /**
     * Maps levels 0 to 5 to their icons. Any other value, negatives included, gets the generic
     * error drawable.
     */
    fun getLevelIconRes(level: Int): Int {
        return when (level) {
            0 -> R.drawable.ic_level_unknown
            1 -> R.drawable.ic_level_bronze
            2 -> R.drawable.ic_level_silver
            3 -> R.drawable.ic_level_gold
            4 -> R.drawable.ic_level_platinum
            5 -> R.drawable.ic_level_diamond
            else -> R.drawable.ic_general_error
        }
    }

    /**
     * A null level throws NullPointerException through !!. Any value outside 1 to 6, such as 0 or
     * 7, falls back to the level 1 badge rather than an error icon.
     */
    fun getVipBadgeRes(integer: Int?): Int {
        return when (integer!!) {
            1 -> R.drawable.ic_vip_1
            2 -> R.drawable.ic_vip_2
            3 -> R.drawable.ic_vip_3
            4 -> R.drawable.ic_vip_4
            5 -> R.drawable.ic_vip_5
            6 -> R.drawable.ic_vip_6
            else -> R.drawable.ic_vip_1
        }
    }

    /**
     * Returns a new list for VIP levels 1 to 6 and an empty list for any other level. Each entry
     * takes two string resources and a drawable. Animated entries pass their URL in the parameter
     * for its format: .pag in pagUrl, .mp4 in mp4Url, .svga in svgaUrl.
     */
    fun getSvipPrizes(vipLevel: Int): ArrayList<SVipPrizeEntity> {
        // Every branch builds fresh entities on each call, so changes a caller makes to the result
        // never reach later calls. Levels 1 and 2 return 12 entries. Levels 3 and 4 add
        // gifts_for_you for 13, and levels 5 and 6 add private_vip_chat for 14. In every level
        // early_feature_access comes last.
        return when (vipLevel) {
            // Level 1 uses the unsuffixed drawables. From level 2 on most drawables carry the
            // level number as a suffix, while ic_vip and ic_early_feature_access stay the same in
            // every level.
            1 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2,
                        R.string.svip_level_1,
                        R.drawable.ic_avatar_frame_1,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_1.svga"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_tag,
                        R.string.svip_level_1,
                        R.drawable.ic_tag,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_1.pag"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_chat_bubble,
                        R.string.svip_level_1,
                        R.drawable.ic_message_bubble
                    ),
                    SVipPrizeEntity(
                        R.string.svip_vehicle,
                        R.string.svip_level_2,
                        R.drawable.ic_vehicle,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_1.mp4"
                    ),
                    SVipPrizeEntity(
                        R.string.no_kicked_from_room,
                        R.string.svip_level_3,
                        R.drawable.ic_no_kicked
                    ),
                    SVipPrizeEntity(
                        R.string.no_popup,
                        R.string.svip_level_4,
                        R.drawable.ic_no_popup
                    ),
                    SVipPrizeEntity(
                        R.string.open_concert,
                        R.string.vip_level_2,
                        R.drawable.ic_open_concert
                    ),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access
                    ),
                    SVipPrizeEntity(
                        R.string.vip_badge_feature,
                        R.string.vip_level_1,
                        R.drawable.ic_vip

                    ),
                    SVipPrizeEntity(
                        R.string.host_interaction,
                        R.string.svip_level_5,
                        R.drawable.ic_host_interaction
                    ),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_1.pag"
                    ),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            // Same twelve benefits in the same order as level 1, with level 2 artwork and
            // animation files.
            2 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2,
                        R.string.svip_level_2,
                        R.drawable.ic_avatar_frame_2,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_2.svga"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_tag,
                        R.string.svip_level_1,
                        R.drawable.ic_tag2,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_2.pag"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_chat_bubble,
                        R.string.svip_level_1,
                        R.drawable.ic_message_bubble2
                    ),
                    SVipPrizeEntity(
                        R.string.svip_vehicle,
                        R.string.svip_level_2,
                        R.drawable.ic_vehicle2,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_2.mp4"
                    ),
                    SVipPrizeEntity(
                        R.string.no_kicked_from_room,
                        R.string.svip_level_3,
                        R.drawable.ic_no_kicked2
                    ),
                    SVipPrizeEntity(
                        R.string.no_popup,
                        R.string.svip_level_4,
                        R.drawable.ic_no_popup2
                    ),
                    SVipPrizeEntity(
                        R.string.open_concert,
                        R.string.vip_level_2,
                        R.drawable.ic_open_concert2
                    ),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access2
                    ),
                    SVipPrizeEntity(
                        R.string.vip_badge_feature,
                        R.string.vip_level_1,
                        R.drawable.ic_vip
                    ),
                    SVipPrizeEntity(
                        R.string.host_interaction,
                        R.string.svip_level_5,
                        R.drawable.ic_host_interaction2
                    ),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support2,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_2.pag"
                    ),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            // Inserts gifts_for_you just before early_feature_access, giving thirteen entries. Its
            // second string is gifts_for_you_level rather than a numbered level string.
            3 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2, R.string.svip_level_1,
                        R.drawable.ic_avatar_frame_3,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_3.svga"
                    ), SVipPrizeEntity(
                        R.string.svip_tag, R.string.svip_level_1, R.drawable.ic_tag3,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_3.pag"
                    ), SVipPrizeEntity(
                        R.string.svip_chat_bubble, R.string.svip_level_1,
                        R.drawable.ic_message_bubble3
                    ), SVipPrizeEntity(
                        R.string.svip_vehicle, R.string.svip_level_2, R.drawable.ic_vehicle3,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_3.mp4"
                    ),
                    SVipPrizeEntity(R.string.no_kicked_from_room, R.string.svip_level_3, R.drawable.ic_no_kicked3),
                    SVipPrizeEntity(
                        R.string.no_popup, R.string.svip_level_4, R.drawable.ic_no_popup3
                    ), SVipPrizeEntity(R.string.open_concert, R.string.vip_level_2, R.drawable.ic_open_concert3),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access3
                    ),
                    SVipPrizeEntity(R.string.vip_badge_feature, R.string.vip_level_1, R.drawable.ic_vip),
                    SVipPrizeEntity(R.string.host_interaction, R.string.svip_level_5, R.drawable.ic_host_interaction3),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support3,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_3.pag"
                    ),
                    SVipPrizeEntity(R.string.gifts_for_you, R.string.gifts_for_you_level, R.drawable.ic_gifts_for_you),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            // Same thirteen entries as level 3 with level 4 artwork; here gifts_for_you also takes
            // a suffixed drawable.
            4 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2, R.string.svip_level_1,
                        R.drawable.ic_avatar_frame_4,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_4.svga"
                    ), SVipPrizeEntity(
                        R.string.svip_tag, R.string.svip_level_1, R.drawable.ic_tag4,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_4.pag"
                    ), SVipPrizeEntity(
                        R.string.svip_chat_bubble, R.string.svip_level_1,
                        R.drawable.ic_message_bubble4
                    ), SVipPrizeEntity(
                        R.string.svip_vehicle, R.string.svip_level_2, R.drawable.ic_vehicle4,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_4.mp4"
                    ),
                    SVipPrizeEntity(R.string.no_kicked_from_room, R.string.svip_level_3, R.drawable.ic_no_kicked4),
                    SVipPrizeEntity(
                        R.string.no_popup, R.string.svip_level_4, R.drawable.ic_no_popup4
                    ), SVipPrizeEntity(R.string.open_concert, R.string.vip_level_2, R.drawable.ic_open_concert4),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access4
                    ),
                    SVipPrizeEntity(R.string.vip_badge_feature, R.string.vip_level_1, R.drawable.ic_vip),
                    SVipPrizeEntity(R.string.host_interaction, R.string.svip_level_5, R.drawable.ic_host_interaction4),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support4,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_4.pag"
                    ),
                    SVipPrizeEntity(R.string.gifts_for_you, R.string.gifts_for_you_level, R.drawable.ic_gifts_for_you4),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            // Adds private_vip_chat just before early_feature_access, giving fourteen entries.
            5 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2,
                        R.string.svip_level_1,
                        R.drawable.ic_avatar_frame_5,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_5.svga"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_tag,
                        R.string.svip_level_1,
                        R.drawable.ic_tag5,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_5.pag"
                    ),
                    SVipPrizeEntity(R.string.svip_chat_bubble, R.string.svip_level_1, R.drawable.ic_message_bubble5),
                    SVipPrizeEntity(
                        R.string.svip_vehicle,
                        R.string.svip_level_2,
                        R.drawable.ic_vehicle5,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_5.mp4"
                    ),
                    SVipPrizeEntity(R.string.no_kicked_from_room, R.string.svip_level_3, R.drawable.ic_no_kicked5),
                    SVipPrizeEntity(
                        R.string.no_popup,
                        R.string.svip_level_4,
                        R.drawable.ic_no_popup5
                    ),
                    SVipPrizeEntity(R.string.open_concert, R.string.vip_level_2, R.drawable.ic_open_concert5),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access5
                    ),
                    SVipPrizeEntity(R.string.vip_badge_feature, R.string.vip_level_1, R.drawable.ic_vip),
                    SVipPrizeEntity(R.string.host_interaction, R.string.svip_level_5, R.drawable.ic_host_interaction5),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support5,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_5.pag"
                    ),
                    SVipPrizeEntity(R.string.gifts_for_you, R.string.gifts_for_you_level, R.drawable.ic_gifts_for_you5),
                    SVipPrizeEntity(R.string.private_vip_chat, R.string.svip_level_8, R.drawable.ic_private_vip_chat5),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            // Same fourteen entries in the same order as level 5, with level 6 artwork and
            // animation files.
            6 -> CollectionUtils.toArrayList(
                arrayOf(
                    SVipPrizeEntity(
                        R.string.svip_avatar_frame2,
                        R.string.svip_level_1,
                        R.drawable.ic_avatar_frame_6,
                        svgaUrl = "https://cdn.media.example/assert/svga/svip_avatar_frame_6.svga"
                    ),
                    SVipPrizeEntity(
                        R.string.svip_tag,
                        R.string.svip_level_1,
                        R.drawable.ic_tag6,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_tag_6.pag"
                    ),
                    SVipPrizeEntity(R.string.svip_chat_bubble, R.string.svip_level_1, R.drawable.ic_message_bubble6),
                    SVipPrizeEntity(
                        R.string.svip_vehicle,
                        R.string.svip_level_2,
                        R.drawable.ic_vehicle6,
                        mp4Url = "https://cdn.media.example/assert/vap/svip_vehicle_6.mp4"
                    ),
                    SVipPrizeEntity(R.string.no_kicked_from_room, R.string.svip_level_3, R.drawable.ic_no_kicked6),
                    SVipPrizeEntity(
                        R.string.no_popup,
                        R.string.svip_level_4,
                        R.drawable.ic_no_popup6
                    ),
                    SVipPrizeEntity(R.string.open_concert, R.string.vip_level_2, R.drawable.ic_open_concert6),
                    SVipPrizeEntity(
                        R.string.priority_concert_access,
                        R.string.vip_level_3,
                        R.drawable.ic_priority_concert_access6
                    ),
                    SVipPrizeEntity(R.string.vip_badge_feature, R.string.vip_level_1, R.drawable.ic_vip),
                    SVipPrizeEntity(R.string.host_interaction, R.string.svip_level_5, R.drawable.ic_host_interaction6),
                    SVipPrizeEntity(
                        R.string.priority_user_support,
                        R.string.svip_level_6,
                        R.drawable.ic_priority_user_support6,
                        pagUrl = "https://cdn.media.example/assert/pag/svip_profile_6.pag"
                    ),
                    SVipPrizeEntity(R.string.gifts_for_you, R.string.gifts_for_you_level, R.drawable.ic_gifts_for_you6),
                    SVipPrizeEntity(R.string.private_vip_chat, R.string.svip_level_8, R.drawable.ic_private_vip_chat6),
                    SVipPrizeEntity(
                        R.string.early_feature_access,
                        R.string.svip_level_7,
                        R.drawable.ic_early_feature_access
                    )
                )
            )

            else -> ArrayList()
        }


    }

    /**
     * Same shape as getLevelIconRes: 0 to 5 map to rank icons, and anything else maps to the
     * generic error drawable.
     */
    fun getRankIconRes(level: Int): Int {
        return when (level) {
            0 -> R.drawable.ic_rank_0
            1 -> R.drawable.ic_rank_1
            2 -> R.drawable.ic_rank_2
            3 -> R.drawable.ic_rank_3
            4 -> R.drawable.ic_rank_4
            5 -> R.drawable.ic_rank_5
            else -> R.drawable.ic_general_error
        }
    }

    /**
     * Stores the three values under dataset_id, endpoint and access_key, converting each through
     * toString. If any of the three keys is missing or null, nothing is written and nothing is
     * logged. apply() updates the in-memory preferences at once but writes to disk asynchronously.
     */
    fun saveJalriNiaCredentials(it: HashMap<String, Any?>) {
        // Uses the context FbSdk holds and a fixed file name, so every call overwrites the same
        // three entries.
        val prefs1 = FbSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.JalriNiaSavedCredentials", Context.MODE_PRIVATE
        )

        if (prefs1 != null) with(prefs1) {
            val DATASET = it["dataset_id"]
            val CAPI_URL = it["endpoint"]
            val ACCESSKEY = it["access_key"]

            if (DATASET!= null && CAPI_URL != null && ACCESSKEY !=null) {
                with(edit()) {
                    putString("dataset_id", DATASET.toString())
                    putString("endpoint", CAPI_URL.toString())
                    putString("access_key", ACCESSKEY.toString())
                    apply()
                }
                // The access key itself is not written to the log.
                Logger.log(LoggingBehavior.APP_EVENTS, "x2.b",
                    " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    DATASET, CAPI_URL, "****")
            }


        }
    }

    /**
     * Shows the message in a BubblePreviewDialog over the current top activity. With no activity
     * on top it throws NullPointerException through !!. Since it creates a dialog, call it on the
     * main thread while an activity is visible.
     */
    fun showMessageDialog(message: String?) {
        val context = ResourceUtils.getTopActivity()!!

        val messageDialog = BubblePreviewDialog(context)
        messageDialog.text = message
        PopupHelper.showPopupWithOptions(
            context, dialog = messageDialog, autoOffsetWidth = false, autoHeight = false,
            matchParentHeight = false, alignScreenPercent = 60
        )
    }

}

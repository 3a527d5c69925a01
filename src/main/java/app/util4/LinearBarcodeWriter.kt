/*
 * Renders one-dimensional barcodes. A subclass turns the contents into a row of black and white
 * modules via toModules, and encode scales that row by a whole-number factor and centres it in a
 * BitMatrix at least 200 pixels wide and 200 tall. Subclasses must also implement five abstract
 * compare-and-swap and node-setting hooks. The companion adds unrelated helpers: run filling,
 * percent-encoding, easing curves, two signed HTTP requests, a preview dialog and a weak reference
 * to the current activity, plus process-wide mutable fields.
 */
package app.util4

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import api.callback.RoomGameDialog
import app.dialog.preview.CpPreviewDialog
import app.dispatch4.CallbackDispatcher
import app.event.dispatch.PopupHelper
import app.home.ActionDispatcher
import app.network.HttpManager
import app.lifecycle.LifecycleBinder
import app.room.callback.RoomStateManager
import app.room.ui3.RoomGameLaunchCallback
import app.task.RequestSigner
import app.util.AppUtils
import app.util.pair.Tuple2
import app.common.Logger2
import app.util.ResourceUtils
import callback.ResultCallback
import com.google.android.gms.common.api.Status
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.room.game.entity.BSConfigEntity
import com.nw.nawa.voice.business.room.game.entity.RoomGameInfo
import H5.EncodeHintType
import H5.Writer
import K5.BitMatrix
import app.params.HashCombiner
import holder.ActivityHolder
import net.rentarex.HttpRequestFactory
import notice.chat.NoticeResponseHandler
import app.collection.MapUtils
import types.TypeHelper
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.EnumMap
import kotlin.reflect.typeOf

/**
 * This class encodes 1D barcodes.
 *
 */
abstract class LinearBarcodeWriter : Writer {

    /**
     * Example: 40 modules with the default margin of 10 give width max(200, 50) = 200, multiple
     * 200 / 50 = 4 and leftPadding (200 - 160) / 2 = 20. Each black module then paints a
     * 4-pixel-wide, full-height column starting at 20, 24, 28 and so on. With 95 modules the
     * multiple drops to 1 and leftPadding to 52. Integer division leaves any spare pixel on the
     * right.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix {

        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        val sidesMargin = defaultMargin
        // The MARGIN hint may be any object, but its string form must parse as an integer or
        // NumberFormatException is thrown.
        val sidesMarginInt = if (hints.containsKey(EncodeHintType.MARGIN)) {
            Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
        } else {
            sidesMargin
        }

        val code = toModules(contents)
        val codeLen = code.size
        // The width covers at least the code plus the margin, which keeps multiple at 1 or more.
        val inputWidth = Math.max(200, codeLen + sidesMarginInt)
        val inputHeight = Math.max(1, 200)

        val multiple = inputWidth / (codeLen + sidesMarginInt)
        val leftPadding = (inputWidth - codeLen * multiple) / 2

        val output = BitMatrix(inputWidth, inputHeight)
        var i = 0
        var pos = leftPadding
        while (i < codeLen) {
            // White modules paint nothing but still advance pos, leaving those columns unset.
            if (code[i]) {
                output.setRegion(pos, 0, multiple, inputHeight)
            }
            i++
            pos += multiple
        }

        return output
    }

    /**
     * @param contents barcode contents to encode. It should not be encoded in any way.
     * @return a {@code boolean[]} of horizontal pixels (false = white, true = black)
     */
    abstract fun toModules(contents: String): BooleanArray

    open val defaultMargin: Int
        get() = 10

    abstract fun compareAndSwapEntry(future: X.h_2, expect: X.d_2?, update: X.d_2?): Boolean

    abstract fun compareAndSwapValue(future: X.h_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSwapNode(future: X.h_2, expect: X.g_2?, update: X.g_2?): Boolean

    abstract fun setNextNode(node: X.g_2, next: X.g_2?)

    abstract fun setNodeThread(node: X.g_2, thread: Thread?)

    companion object {
        @JvmField
        var enabled = false

        @JvmField
        var firstList: List<*>? = null

        @JvmField
        var secondList: List<*>? = null

        @JvmField
        var cachedConfig: BSConfigEntity? = null

        @JvmField
        var defaultValue = 1000

        /**
         * Takes the barcode-only portion of a barcode encoding table and adds it to
         * the given [BooleanArray], starting at position {@code pos}.
         *
         * @param target  [BooleanArray] to add pixels to
         * @param pos     position to start adding at
         * @param pattern pattern to add (false = white pixel, true = black pixel)
         * @return the number of elements added to the [BooleanArray]
         */
        @JvmStatic
        fun fillRuns(target: BooleanArray, pos: Int, pattern: IntArray, startColor: Boolean): Int {
            var pos = pos
            var color = startColor
            var numAdded = 0
            // Example: pattern [2, 1, 3] with startColor true at pos 0 writes true, true, false,
            // true, true, true and returns 6. The caller must size target, since writing past its
            // end throws.
            for (len in pattern) {
                for (j in 0 until len) {
                    target[pos++] = color
                }
                numAdded += len
                color = !color // Flip
            }
            return numAdded
        }

        /** URL-encodes [value] as UTF-8, keeping spaces as %20 and leaving ! ' ( ) ~ unescaped. */
        @JvmStatic
        fun percentEncode(value: String): String {
            try {
                // URLEncoder produces form encoding, where spaces become + and a literal + becomes
                // %2B, so replacing + changes only the spaces.
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                // Every Java runtime must support UTF-8, so this branch is not expected to run.
                throw RuntimeException(e)
            }
        }

        /** Bounce easing curve for an input in the range 0..1. */
        @JvmStatic
        fun bounceOut(input: Float): Float {
            val d = input.toDouble()
            val result: Double
            // Four parabola pieces of the same steepness, each with a higher offset. For example,
            // 0.5 falls in the second piece: shifted is about -0.04545, curve is 0.015625 and the
            // result is 0.765625. Input 1.0 lands in the last piece and gives 0.015625 + 0.984375
            // = 1.0, and 0 gives 0.
            if (d < 0.36363636363636365) {
                result = 7.5625 * d * d
            } else {
                val curve: Double
                val offset: Double
                if (d < 0.7272727272727273) {
                    val shifted = (input - 0.54545456f).toDouble()
                    curve = 7.5625 * shifted * shifted
                    offset = 0.75
                } else if (d < 0.9090909090909091) {
                    val shifted = (input - 0.8181818f).toDouble()
                    curve = 7.5625 * shifted * shifted
                    offset = 0.9375
                } else {
                    val shifted = (input - 0.95454544f).toDouble()
                    curve = 7.5625 * shifted * shifted
                    offset = 0.984375
                }
                result = curve + offset
            }
            return result.toFloat()
        }

        /** Symmetric ease-in-out curve raised to [power]. */
        @JvmStatic
        fun easeInOut(input: Float, power: Double): Float {
            // Example with power 2: input 0.25 doubles to 0.5 and gives 0.125, while 0.75 doubles
            // to 1.5, mirrors to 0.5 and gives 1 - 0.125 = 0.875.
            val doubled = input * 2.0f
            if (doubled < 1.0f) {
                return (Math.pow(doubled.toDouble(), power) * 0.5).toFloat()
            }
            return (1.0 - Math.abs(Math.pow((2.0f - doubled).toDouble(), power)) * 0.5).toFloat()
        }

        /** Ease-out curve raised to [power]. */
        @JvmStatic
        fun easeOut(input: Float, power: Double): Float {
            // Example: input 0.5 with power 2 gives 1 - 0.25 = 0.75.
            return (1.0 - Math.pow((1.0f - input).toDouble(), power)).toFloat()
        }

        // Builds a parameter map holding the current room uid and runs it through AppUtils.sign
        // with RequestSigner.baseParams and the key sn before encoding, so whatever sign adds is
        // sent. It then issues GET /game/h5List with the encoded map as the data parameter. The
        // response is observed as a list of RoomGameInfo tied to the owner's lifecycle, and the
        // success and error handlers both wrap the same NoticeResponseHandler around callback.
        @JvmStatic
        fun fetchH5GameList(owner: LifecycleOwner, callback: ResultCallback) {
            val roomUid = RoomStateManager.roomUid()
            val params = MapUtils.paramsOf(Tuple2("roomUid", roomUid))
            val dispatcher = NoticeResponseHandler(callback, 4)
            HttpManager.prepare(false)
            AppUtils.sign(params, RequestSigner.baseParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/game/h5List")
            val request = HttpRequestFactory.get("/game/h5List")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            AppUtils.observe(RoomGameInfo::class.java, List::class.java, false, request, owner)
                .subscribe(ActionDispatcher(29, dispatcher), CallbackDispatcher(9, dispatcher))
        }

        // Uses the same sign-then-encode order as fetchH5GameList, but as a JSON POST to
        // /game/h5/getCode with the encoded parameters added through addAll. The response is read
        // as a String and bound to the dialog's lifecycle, and the success and error handlers both
        // receive callback.
        @JvmStatic
        fun requestGameCode(dialog: RoomGameDialog, callback: RoomGameLaunchCallback) {
            val params = HashCombiner.create(0, false)
            AppUtils.sign(params, RequestSigner.baseParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/game/h5/getCode")
            val request = HttpRequestFactory.postJson("/game/h5/getCode")
            request.prepare()
            request.addAll(HttpManager.encodeParams(params))
            LifecycleBinder.bind(request.toObservable(TypeHelper.toJavaType(typeOf<String>(), false)), dialog)
                .subscribe(CallbackDispatcher(10, callback), b_2(9, callback))
        }

        /** Completes [source] with [result] when [status] succeeded, otherwise with an exception built from it. */
        @JvmStatic
        fun completeWithStatus(status: Status, result: Any?, source: b4.h_2) {
            if (status.isSuccess) {
                source.a.k(result)
                return
            }
            val exception = app.gmsapi.GoogleApiException(status)
            source.a.j(exception)
        }

        @JvmStatic
        fun showMp4Preview(mp4Url: String, first: String?, second: String?, third: String?, fourth: String?) {
            // The !! throws when no activity is on top. Each text field is cleared and then set
            // from its argument, so a null argument leaves that field as an empty string.
            val activity: Activity = ResourceUtils.getTopActivity()!!
            val dialog = CpPreviewDialog(activity)
            dialog.avatarUrl = ""
            dialog.subtitle = ""
            dialog.leftText = ""
            dialog.rightText = ""
            dialog.title = mp4Url
            dialog.avatarUrl = first ?: ""
            dialog.subtitle = second ?: ""
            dialog.leftText = third ?: ""
            dialog.rightText = fourth ?: ""
            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        }

        @JvmStatic
        fun setCurrentActivity(activity: Activity) {
            // Compares by identity, so a new WeakReference is stored only when none exists, the
            // old one was cleared, or a different activity arrives.
            val ref = ActivityHolder.activityRef
            if (ref?.get() === activity) {
                return
            }
            ActivityHolder.activityRef = WeakReference(activity)
        }
    }
}

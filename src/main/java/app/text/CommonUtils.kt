/*
 * Gathers unrelated helpers: converters from integer codes to fixed names, StringBuilder
 * appenders, TextView text setters, a resource closer, and a lifecycle-bound HTTP call. Each
 * converter has the same rule: a code outside its listed set throws NullPointerException rather
 * than returning a default. The appenders write their arguments onto the caller's builder in
 * parameter order, and some also return the builder's whole contents.
 */
package app.text

import app.common.Logger2

import params.ParamMap

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.widget.TextView

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.lifecycle.LifecycleOwner

import app.util.AppUtils

import app.network.HttpManager

import net.rentarex.HttpRequest

import types.TypeHelper

import app.banner.BannerItemBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object CommonUtils {

    /**
     * 1 maps to "S256" and 2 to "PLAIN"; 0 or any other value throws.
     */
    fun toPkceMethodName(method: Int): String = when (method) {
        1 -> "S256"
        2 -> "PLAIN"
        else -> throw NullPointerException()
    }

    // Throws for any non-null value.
    fun checkIsNull(obj: Any?) {
        if (obj != null) throw ClassCastException()
    }

    /**
     * Codes 1 to 4 map to these names in rising order.
     */
    fun toAudienceName(audience: Int): String = when (audience) {
        1 -> "NONE"
        2 -> "ONLY_ME"
        3 -> "FRIENDS"
        4 -> "EVERYONE"
        else -> throw NullPointerException()
    }

    // Closes or releases the resource according to its type; null is rejected.
    fun closeResource(res: AutoCloseable?) {
        // Branches are tested top to bottom and the first matching type wins; null matches none
        // and reaches the IllegalArgumentException.
        when (res) {
            is AutoCloseable -> res.close()
            
            is ExecutorService -> {
                // The shared common pool is never shut down.
                if (res !== ForkJoinPool.commonPool()) {
                    var terminated = res.isTerminated
                    if (!terminated) {
                        res.shutdown()
                        var interrupted = false
                        // Waits in day-long slices until the pool ends; the first interrupt
                        // switches to shutdownNow, and any later interrupts are absorbed until the
                        // loop exits.
                        while (!terminated) {
                            try {
                                terminated = res.awaitTermination(1, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    res.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt flag cleared by catching
                            // InterruptedException, so the caller can still see it.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> res.recycle()
            
            is MediaMetadataRetriever -> res.release()
            is MediaDrm -> res.release()
            else -> throw IllegalArgumentException()
        }
    }

    fun appendStringsAndInt(start: StringBuilder, a: String, b: String, num: Int, end: String) {
        start.append(a)
        start.append(b)
        start.append(num)
        start.append(end)
    }

    /**
     * For example, d 5 with prefix "x" and suffix "s" gives "x5s".
     */
    fun newBuilderWithLong(d: Long, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(d).append(suffix)
    }

    fun appendFourParts(
        start: StringBuilder,
        num1: Int,
        mid1: String,
        num2: Int,
        mid2: String
    ) {
        start.append(num1)
        start.append(mid1)
        start.append(num2)
        start.append(mid2)
    }

    /**
     * Codes 1 to 6 map to these names in order; any other value throws.
     */
    fun toLoginBehaviorName(behavior: Int): String = when (behavior) {
        1 -> "NATIVE_WITH_FALLBACK"
        2 -> "NATIVE_ONLY"
        3 -> "KATANA_ONLY"
        4 -> "WEB_ONLY"
        5 -> "DIALOG_ONLY"
        6 -> "DEVICE_AUTH"
        else -> throw NullPointerException()
    }

    fun appendIntAndThreeStrings(
        start: StringBuilder,
        num: Int,
        a: String,
        b: String,
        c: String
    ) {
        start.append(num)
        start.append(a)
        start.append(b)
        start.append(c)
    }

    /**
     * Codes 1 to 9 map to these names in order.
     */
    fun toAnchorName(anchor: Int): String = when (anchor) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    /**
     * Codes 1, 4 and 5 give true, codes 2, 3 and 6 give false.
     */
    fun isFlagSet(flag: Int): Boolean = when (flag) {
        1 -> true
        2 -> false
        3 -> false
        4 -> true
        5 -> true
        6 -> false
        else -> throw NullPointerException()
    }

    fun appendStringLongString(
        start: StringBuilder,
        before: String,
        num: Long,
        after: String
    ) {
        start.append(before)
        start.append(num)
        start.append(after)
    }

    /** The same as [subscribeWithLifecycle], under the name some callers use. */
    fun execute(request: HttpRequest, params: Map<*, *>, resultType: Class<*>, isList: Boolean, owner: LifecycleOwner): BannerItemBinding =
        subscribeWithLifecycle(request, params, resultType, isList, owner)

    /**
     * The steps run in this order: prepare the request, add the encoded params, build the target
     * type from resultType and isList, then create the observable and bind it to the owner's
     * destroy.
     */
    @JvmStatic fun subscribeWithLifecycle(
        request: HttpRequest,
        params: Map<*, *>,
        resultType: Class<*>,
        isList: Boolean,
        owner: LifecycleOwner
    ): BannerItemBinding {
        request.prepare()
        val bodyParams = HttpManager.encodeParams(params)
        request.addAll(bodyParams)
        val type = TypeHelper.buildType(resultType.kotlin, isList)
        val task = request.toObservable(type)
        return AppUtils.bindToDestroy(task, owner)
    }

    @JvmStatic fun setTextWithNumber(id: Int, textView: TextView, prefix: String) {
        // prefix is written before id. For example, id 7 with "No." shows "No.7".
        textView.text = StringBuilder(prefix).append(id).toString()
    }

    /**
     * Codes 1 to 4 return themselves unchanged; every other value throws.
     */
    fun toIndex(index: Int): Int = when (index) {
        1 -> 1
        3 -> 3
        2 -> 2
        4 -> 4
        else -> throw NullPointerException()
    }

    @JvmStatic fun setConcatenatedText(a: String, b: String?, textView: TextView) {
        // StringBuilder.append writes "null" for a null string, so a null b shows a followed by
        // "null".
        textView.text = StringBuilder(a).append(b).toString()
    }

    /** Shows [prefix] followed by [value] ("ID:" and a number); a null value shows the prefix alone. */
    @JvmStatic
    fun setPrefixedText(prefix: String, value: Any?, textView: TextView) {
        textView.text = prefix + (value ?: "")
    }

    /**
     * Codes 1, 2 and 3 map to "success", "cancel" and "error".
     */
    fun toResultName(result: Int): String = when (result) {
        1 -> "success"
        2 -> "cancel"
        3 -> "error"
        else -> throw NullPointerException()
    }

    fun fileExists(path: String): Boolean {
        // A relative path resolves against the process's working directory.
        val file = File(path)
        return file.exists()
    }

    fun sumOffsets(base: Int, plus1: Int, pad: Int, plus2: Int): Int {
        // Only base goes through computeUInt32SizeNoTag. plus1, pad and plus2 are added as they are.
        return CodedOutputStream.computeUInt32SizeNoTag(base) + plus1 + pad + plus2
    }

    fun appendLongAndString(start: StringBuilder, num: Long, end: String): String {
        start.append(num)
        start.append(end)
        return start.toString()
    }

    /**
     * Only codes 1 and 2 have names; any other value throws.
     */
    fun toAppName(app: Int): String = when (app) {
        1 -> "facebook"
        2 -> "instagram"
        else -> throw NullPointerException()
    }

    
    fun appendFourStrings(
        start: StringBuilder,
        a: String,
        b: String,
        c: String,
        d: String
    ) {
        start.append(a)
        start.append(b)
        start.append(c)
        start.append(d)
    }

    /**
     * Code 1 returns null instead of a name, so callers must handle a null result; codes 2 to 4
     * give names.
     */
    fun toSharePrivacyName(privacy: Int): String? = when (privacy) {
        1 -> null
        2 -> "only_me"
        3 -> "friends"
        4 -> "everyone"
        else -> throw NullPointerException()
    }

    fun appendThreeStrings(start: StringBuilder, a: String, b: String, c: String) {
        start.append(a)
        start.append(b)
        start.append(c)
    }

    fun appendErrorMessage(e: Exception, start: StringBuilder): String {
        // A null message is appended as "null".
        start.append(e.message)
        return start.toString()
    }

    fun formatAndAppend(
        format: String,
        msgArgs: Array<out Any?>,
        tag: String,
        logArgs: Array<out Any?>
    ): String {
        // The message arguments are only logged; the result is tag followed by logArgs joined with
        // no separator, so tag "T" with 1 and 2 gives "T12".
        Logger2.log(format, msgArgs)
        return StringBuilder(tag).append(logArgs.joinToString("")).toString()
    }

    @JvmStatic
    fun buildTaggedString(only: Int, pos: Int, tag: String, endTag: String): String {
        // For example, only 3, pos 8, tag "[" and endTag "/" give "[3/8".
        return StringBuilder(tag).append(only).append(endTag).append(pos).toString()
    }

    fun appendThrowableMessage(e: Throwable, start: StringBuilder): String {
        start.append(e.message)
        return start.toString()
    }

    /**
     * Same appends as appendFourParts, but this also returns the builder's full contents,
     * including whatever it held before.
     */
    fun buildFourParts(start: StringBuilder, num1: Int, mid1: String, num2: Int, mid2: String): String {
        start.append(num1)
        start.append(mid1)
        start.append(num2)
        start.append(mid2)
        return start.toString()
    }

    fun newBuilderWith(content: String): StringBuilder {
        return StringBuilder().append(content)
    }
}

/*
 * Adapts one target object to many callback, binder, view-binding and coroutine interfaces, and
 * the integer tag set at construction picks the branch in methods that switch on it. Network
 * results arrive through accept(value): each tag either passes the value on as a success with code
 * 200, or casts it to a Throwable and hands it to HttpManager with a request path. Other methods
 * cast the target to the one type they need, so an instance works only for calls that match the
 * object it was built with. It also holds helpers for a lottie network cache and a scan that finds
 * where JPEG data ends.
 */
package app.core

import android.content.Context
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import billing.BillingHolder
import billing.ClickListener
import androidx.viewbinding.ViewBinding
import app.callback.BusinessCallback
import app.chat.ResultHandler
import client.ServiceHolder
import concurrent.ResultListener
import concurrent.ZoomCallback
import consumer.Consumer
import coroutines.InterceptableContinuation
import app.flow.Collectable
import function.BinaryOperation
import future.FutureChain
import future.ListScreen
import app.animation.GiftLoadCallback
import gift.GiftResultCallback
import pool.ForwardCallback as TaggedCallback
import locator.ServiceLocator
import app.util.Logger
import app.medal.ResultHandler as MedalResultHandler
import app.network.HttpManager
import notice.chat.NoticeResponseHandler
import observer.ErrorObserver
import android.os.Parcelable
import pool.PoolCallback
import provider.ContextHolder
import request.RequestCallback
import service.ServiceBinder
import service.ServiceProxy
import store.GiftAdapter
import store.GiftAdapterHolder
import task.TaskResultHandler
import tasks.ProxyFactory
import tasks.TaskResultStub
import update.CollectRequest
import app.ui.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Delegates each interface call to [target]; [tag] selects the behaviour where several apply.
 */
class TaggedHandler(@JvmField val tag : Int, @JvmField val target: Any?) : TaggedCallback, Consumer, ResultListener,
    ViewBinding, GiftAdapterHolder, ErrorObserver {

    /**
     * Tag 4; stores the holder's target after casting it to C_2, so a wrongly typed target fails
     * here rather than at first use.
     */
    constructor(holder: BillingHolder) : this(4, holder.target as com.google.android.gms.internal.play_billing.C_2)
    /**
     * Tag 29; only dest is kept, and it is the Parcelable that accept(request, callback) writes
     * into the binder transaction.
     */
    constructor(result: ProxyFactory, dest: Parcelable) : this(29, dest)
    /**
     * Tag 10; only the frame is kept, and getRoot returns it; the image view is not stored.
     */
    constructor(ids: FrameLayout, data: ImageView) : this(10, ids)
    /**
     * Tag 9; the target is whatever ServiceLocator yields for LargeJpegImageQuirk, and if that is
     * null findJpegEnd returns the full buffer length.
     */
    constructor() : this(9, ServiceLocator.get(LargeJpegImageQuirk::class.java))

    /**
     * The when has only an else branch, so every tag forwards the value to the target as a
     * PoolCallback.
     */
    override fun forward(value: Any?) {
        when(tag) {
            else -> (target as PoolCallback).accept(value)
        }
    }

    /**
     * Sends the target Parcelable to a remote service in one binder transaction with code 1, and
     * passes a TaskResultStub wrapping callback as the binder to answer through.
     */
    override fun accept(request: Any?, callback: Any?) {
        val client: ServiceHolder = request as ServiceBinder
        val taskHandler = callback as TaskResultHandler
        val scanResultWrapper = TaskResultStub(taskHandler)
        val app = client.binder as ServiceProxy
        val writer = target as Parcelable
        val data: Parcel = Parcel.obtain()
        // The write order (interface token, callback binder, the int 1, then the parcelable) must
        // match the order in which the receiving side reads.
        data.writeInterfaceToken(app.descriptor)
        data.writeStrongBinder(scanResultWrapper)
        data.writeInt(1)
        writer.writeToParcel(data, 0)
        val reply: Parcel = Parcel.obtain()
        try {
            // Flags 0 makes this a blocking call, and readException rethrows any exception the
            // remote side wrote into the reply.
            app.binder.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Wraps block in a CollectRequest with null and 0 as its other arguments, lets the target
     * GiftAdapter run it under the given continuation, and returns what it returns.
     */
    override fun accept(block: BinaryOperation, continuation: InterceptableContinuation): Any? {
        return (target as GiftAdapter).accept(CollectRequest(block, null, 0), continuation)
    }


    /**
     * Looks for the finished, non-temp cache file in the order JSON, ZIP, GZIP and returns the
     * first that exists, or null when none does; each check runs getCacheDir again.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getCacheDir(), cacheFileName(cacheKey, CacheFormat.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getCacheDir(), cacheFileName(cacheKey, CacheFormat.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }

        val gzipFile = File(getCacheDir(), cacheFileName(cacheKey, CacheFormat.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }

        return null
    }

    /**
     * Resolves the cache folder from the Context held by the target's ContextHolder and creates
     * the folder on demand.
     */
    fun getCacheDir(): File {
        val context = (target as ContextHolder).target as Context
        val cache = File(context.getCacheDir(), "lottie_network_cache")
        // A plain file at the folder path would block mkdirs, so it is deleted first.
        if (cache.isFile()) {
            cache.delete()
        }
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    @Throws(IOException::class)
    fun writeToCache(
        cacheKey: String, inputStream: InputStream,
        format: CacheFormat
    ): File {
        // The name carries the .temp prefix on its extension, so findCachedFile, which checks only
        // non-temp names, does not return this file.
        val fileName = cacheFileName(cacheKey, format, true)
        val file = File(getCacheDir(), fileName)
        // use closes both streams whether the copy ends normally or throws.
        inputStream.use { inputStream ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks until read returns -1 for end of stream, and writes
                // only the bytes actually read.
                while ((inputStream.read(buffer).also { read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }

        return file
    }


    /**
     * Hides the view only while it is attached to a parent, then always reports click 0 to the
     * target.
     */
    fun handleFrame(animationView: View) {
        if (animationView.getParent() != null) {
            animationView.setVisibility(View.GONE)
        }
        (target as ClickListener).onClick(0)
    }

    override fun getData(): Collectable {
        return (target as GiftAdapter).data
    }

    override fun getRoot(): View {
        return (target as android.widget.FrameLayout)
    }

    /**
     * Returns the length of the JPEG data at the start of buffer: the index just past the first
     * 0xFF 0xD9 pair after a 0xFF 0xDA segment, or buffer.size when no such pair is found or no
     * check applies.
     */
    fun findJpegEnd(buffer: ByteArray): Int {
        // Scanning needs a non-null target whose quirk asks for a check of this buffer (a listed
        // device model or a large buffer). Otherwise the whole buffer length is returned.
        if ((target as LargeJpegImageQuirk?)?.shouldCheckInvalidJpegData(buffer) == true) {
            // Starts after the first two bytes and walks from segment to segment; the loop bound
            // keeps index + 3, the last length byte, inside the buffer.
            var index = 2
            while (index + 4 <= buffer.size) {
                val marker = buffer[index].toInt() and 0xFF
                // A byte other than 0xFF where a segment should start ends the walk, and the full
                // length is returned.
                if (marker != 0xFF) {
                    break
                }

                // Reads a big-endian 16-bit length from the two bytes after the marker pair, so
                // bytes 0x00 0x10 give 16.
                val length =
                    ((buffer[index + 2].toInt() and 0xFF) shl 8) or (buffer[index + 3].toInt() and 0xFF)

                if (marker == 0xFF && buffer[index + 1].toInt() and 0xFF == 0xDA) {
                    // Stops one byte short of the end so that i + 1 is always a valid index.
                    for (i in (index + 2) until buffer.size - 1) {
                        if (buffer[i].toInt() and 0xFF == 0xFF && buffer[i + 1].toInt() and 0xFF == 0xD9) {
                            return i + 2 // Return the end of the EOI marker
                        }
                    }
                    return buffer.size
                }

                // Skips the two marker bytes plus length, so from index 2 with length 16 the next
                // segment starts at 20.
                index += length + 2
            }
            return buffer.size
        } else {
            return buffer.size
        }

    }

    companion object {
        /**
         * Builds lottie_cache_ plus the sanitized key plus the extension, puts .temp before the
         * extension for temp files, and shortens long keys so the name stays within 255
         * characters.
         */
        @JvmStatic
        fun cacheFileName(cacheKey: String, format: CacheFormat, isTemp: Boolean): String {
            var extension = format.extension
            if (isTemp) {
                extension = ".temp" + extension
            }
            var cacheKey = cacheKey
            // Removes every run of non-word characters, so a key of a/b-c.d becomes abcd.
            cacheKey = cacheKey.replace("[^\\w]+".toRegex(), "")
            // Room left for the key is 255 minus the 13-character prefix and the extension, so a
            // 5-character extension leaves 237.
            val MAX_FILE_NAME_LENGTH = 255 - ("lottie_cache_".length + extension.length)

            // A longer key is replaced by its MD5 digest written as lowercase hex, two characters
            // per byte.
            if (cacheKey.length > MAX_FILE_NAME_LENGTH) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val hash = digest.digest(cacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (b in hash) {
                        sb.append(String.format("%02x", b))
                    }
                    cacheKey = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    cacheKey =
                        cacheKey.substring(0, MAX_FILE_NAME_LENGTH) // fallback to length restriction
                }
            }

            return "lottie_cache_" + cacheKey + extension
        }
    }

    /**
     * Stores result on the target once, guarded by AppUtils.checkState on the target's result
     * still being null; tag 6 targets a FutureChain and every other tag a ListScreen.
     */
    override fun setResult(result: ZoomCallback): Any {
        when(tag) {
            6 -> {
                val chain: FutureChain = target as FutureChain
                AppUtils.checkState(
                    "The result can only set once!",
                    chain.result == null
                )
                chain.result = result
                return "FutureChain[" + chain + "]"
            }
            else -> {
                val future: ListScreen = target as ListScreen
                AppUtils.checkState(
                    "The result can only set once!",
                    future.result == null
                )
                future.result = result
                // This branch's string embeds the handler itself rather than the target, unlike
                // the tag 6 branch.
                return "ListFuture[" + this + "]"
            }
        }
    }

    /**
     * Logs the error under the ObserverToConsumerAdapter tag and does not pass it on to the
     * target.
     */
    override fun onError(error: Throwable) {
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", error)
    }

    /**
     * Success tags pass value to the target's callback with code 200 and an empty message, while
     * failure tags cast value to Throwable and pass it with the request path to HttpManager; any
     * unlisted tag, such as 4, 9, 10 or 29, falls to the else branch and is treated as a
     * /gift/stream/send failure.
     */
    override fun accept(value: Any?) {
        when(tag) {
            3 -> HttpManager.handleRequestError("/activity/query", value as Throwable, target as BusinessCallback)
            5 -> (target as RequestCallback).onResult(200, value, "")
            8 -> HttpManager.handleRequestError("/user/blacklist/filterBlacklist", value as Throwable, target as ResultHandler)
            11 -> (target as NoticeResponseHandler).invoke(200, value, "")
            12 -> HttpManager.handleRequestError("/notice/private/list", value as Throwable, target as NoticeResponseHandler)
            13 -> (target as ResultHandler).invoke(200, value, "")
            14 -> HttpManager.handleRequestError("/chargeprod/list", value as Throwable, target as MedalResultHandler)
            15 -> (target as BusinessCallback).invoke(200, value, "")
            16 -> (target as MedalResultHandler).invoke(200, value, "")
            17 -> HttpManager.handleRequestError("/relation/getPanelRelationById", value as Throwable, target as MedalResultHandler)
            18 -> (target as MedalResultHandler).invoke(200, value, "")
            19 -> HttpManager.handleRequestError("/room/gift/custom/progress", value as Throwable, target as MedalResultHandler)
            20 -> (target as MedalResultHandler).invoke(200, value, "")
            21 -> HttpManager.handleRequestError("/relation/getPanelSpecialRelationList", value as Throwable, target as MedalResultHandler)
            22 -> (target as MedalResultHandler).invoke(200, value, "")
            23 -> HttpManager.handleRequestError("/level/exeperience/get", value as Throwable, target as MedalResultHandler)
            24 -> (target as GiftResultCallback).onResult(200, value, "")
            25 -> HttpManager.handleRequestError("room/gift/userBackpack", value as Throwable, target as MedalResultHandler)
            26 -> (target as BusinessCallback).invoke(200, value, "")
            else -> HttpManager.handleRequestError("/gift/stream/send", value as Throwable, target as app.callback.CallbackInterface)
        }
    }


}

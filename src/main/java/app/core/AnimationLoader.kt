/*
 * Bundles many unrelated callbacks into one class. The constructor sets the integer kind, which
 * picks the branch each interface method takes, and target, which is the object that branch casts
 * and calls. Refresh events go to a list controller, a record dialog or a user list, and accept
 * either reports request errors to HttpManager with a fixed endpoint path or passes successes to a
 * handler with code 200. Other methods send a one-way binder transaction, relay a billing result
 * and finish its activity, wrap a function result in a completed future, and parse an animation
 * from a stream, optionally through a disk cache. Each cast assumes target has the type its kind
 * expects; a mismatch fails only when the method is called.
 */
package app.core

import action.ActionListener
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.ResultReceiver
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.constraintlayout.widget.ConstraintLayout
import anim.AnimationParser
import anim.AnimationResult
import api.ApiClient
import api.ApiServiceProxy
import binder.StubProxy
import androidx.viewbinding.ViewBinding
import app.callback.BusinessCallback
import callback.ResultListener
import camera.QuirkRegistry
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.o0_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenFamilyApply
import concurrent.FutureResult
import fetch.StreamFetcher
import futures.AsyncTransform
import futures.FutureHelper
import app.animation.GiftLoadCallback
import home.ActionHost
import home.BannerHandler
import app.network.HttpManager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import com.scwang.smart.refresh.layout.api.RefreshLayout
import list.ListCallback
import list.ListController
import logging.AnimationLogger
import app.medal.ResultHandler
import notice.chat.NoticeResponseHandler
import parcel.ParcelHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import remote.BinderCall
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.room.RoomRecordDialog
import services.RequestData
import services.ServiceClient
import tasks.CompletionSource
import app.room.userlist.UserListFragment
import app.list.events.ListEventPoster

class AnimationLoader : BinderCall, ActivityResultCallback<Any?>, ActionListener, AsyncTransform, ListCallback, OnRefreshLoadMoreListener, ViewBinding {
    // Selects which of the bundled callbacks this instance performs.
    val kind: Int
    /**
     * Object the selected callback acts on. The type it must have depends on kind, and it is null
     * after the no-argument constructor until assigned.
     */
    var target: Any?

    constructor() {
        // Kind 1 has no target, so any method that casts target fails until target is set.
        this.kind = 1
        this.target = null
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The fetcher is not kept. Only the cache handler is stored, and loadFromStream casts target
     * back to TaggedHandler.
     */
    constructor(target: TaggedHandler, fetcher: StreamFetcher) {
        this.kind = 0
        this.target = target
    }

    constructor(target: ResultListener) {
        this.kind = 11
        this.target = target
    }

    constructor(target: QuirkRegistry) {
        this.kind = 8
        // Stores the result of looking up IncorrectJpegMetadataQuirk, not the registry itself.
        this.target = target.getQuirk(IncorrectJpegMetadataQuirk::class.java)
    }

    override fun onRefresh(layout: RefreshLayout) {
        // Kind 7 reloads the controller's loader, and kind 26 loads records with true. Every other
        // kind, including 1, treats target as a UserListFragment and sets refreshing to true.
        when (this.kind) {
            7 -> {
                (this.target as ListController).loader.reload()
            }
            26 -> {
                (this.target as RoomRecordDialog).loadRecords(true)
            }
            else -> {
                (this.target as UserListFragment).setRefreshing(true)
            }
        }
    }

    override fun onLoadMore(layout: RefreshLayout) {
        when (this.kind) {
            // Kind 7 does nothing on load more, so that list changes only through onRefresh.
            7 -> {

            }
            26 -> {
                (this.target as RoomRecordDialog).loadRecords(false)
            }
            else -> {
                (this.target as UserListFragment).setRefreshing(false)
            }
        }
    }

    private fun discard(layout: RefreshLayout) {

    }

    /**
     * Wraps the int in an EventOpenFamilyApply and posts it on the LiveEventBus channel keyed by
     * that event's class; kind and target play no part.
     */
    override fun onOpenFamily(event: Int) {
        val event1 = EventOpenFamilyApply(event)
        LiveEventBus.get(event1.javaClass).post(event1)
    }

    override fun onAction() {
        (this.target as ActionHost).performAction()
    }

    override fun getRoot(): View {
        // Target must be the layout that serves as the binding's root view.
        return this.target as ConstraintLayout
    }

    /**
     * Relays the billing outcome to the activity's receiver if one is set, logs when the outcome
     * is not a success, then finishes the activity.
     */
    override fun onActivityResult(result: Any?) {
        val activity = this.target as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val data: Intent? = activityResult.data
        val responseCode = o0_2.c(data, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = activity.c
        if (receiver != null) {
            // With no result Intent, data?.extras is null, so the receiver gets only the response
            // code.
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK. For example, resultCode 0 with responseCode 0 is logged, while
        // -1 with 0 is not.
        if (resultCode != -1 || responseCode != 0) {
            o0_2.f("ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                        + responseCode)
        }
        // Reached on every path, so the proxy activity closes whether or not the result was
        // logged.
        activity.finish()
    }

    /**
     * Writes the proxy's interface token and then a presence flag: 0 for a null request, or 1
     * followed by the request's own parcel form. It sends that as transaction code 1, then
     * completes the task with null.
     */
    override fun accept(client: Any, completion: Any) {
        val serviceClient: ServiceClient = client as ApiClient
        val source = completion as CompletionSource
        val proxy: StubProxy = serviceClient.remoteService() as ApiServiceProxy
        val request = this.target as RequestData?
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.descriptor)
        val token: Int = ParcelHelper.token
        if (request == null) {
            obtain.writeInt(0)
        }
        else {
            obtain.writeInt(1)
            request.writeToParcel(obtain, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side.
            proxy.remote.transact(1, obtain, null, 1)
        }
        finally {
            // The parcel is recycled even when transact throws. In that case the exception
            // propagates and the task is never completed.
            obtain.recycle()
        }
        source.task.complete(null)
    }

    override fun apply(input: Any?): FutureResult<*> {
        // The function runs synchronously, and its result is wrapped in an already completed
        // future. An exception from apply is thrown to the caller rather than stored in a future.
        return FutureHelper.completed((this.target as Function<Any?, Any?>).apply(input))
    }

    override fun accept(value: Any?) {
        // Kinds 4, 10, 12, 14, 15, 17, 19, 21, 23 and the else branch treat value as a Throwable
        // and report it with the endpoint path. Kinds 13, 16, 18, 20, 22 and 24 treat value as a
        // success payload and call the handler with 200 and an empty message.
        when (this.kind) {
            4 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/user/getUserVisitorRecord", error, this.target as ListEventPoster)
            }
            10 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/notice/private/detail", error, this.target as NoticeResponseHandler)
            }
            12 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/index/bannerByType", error, this.target as BannerHandler)
            }
            13 -> {
                (this.target as ResultHandler).invoke(200, value, "")
            }
            14 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/purse/query", error, this.target as BusinessCallback)
            }
            15 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/room/gift/laborUnion/detail", error, this.target as ResultHandler)
            }
            16 -> {
                (this.target as ResultHandler).invoke(200, value, "")
            }
            17 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/relation/getPanelRelationList", error, this.target as ResultHandler)
            }
            18 -> {
                (this.target as ResultHandler).invoke(200, value, "")
            }
            19 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/relation/getPanelSpecialRelationById", error, this.target as ResultHandler)
            }
            20 -> {
                (this.target as ResultHandler).invoke(200, value, "")
            }
            21 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/room/gift/upgrade/progress", error, this.target as ResultHandler)
            }
            22 -> {
                (this.target as BusinessCallback).invoke(200, value, "")
            }
            23 -> {
                val error = value as Throwable
                // Kind 23 and the else branch report under the same path but to different callback
                // types.
                HttpManager.handleRequestError("/room/gift/panel", error, this.target as GiftLoadCallback)
            }
            24 -> {
                (this.target as GiftLoadCallback).invoke(200, value, "")
            }
            else -> {
                // Every kind not listed, such as 0, 1, 8 or 11, lands here, so value must be a
                // Throwable and target a BusinessCallback.
                val error = value as Throwable
                HttpManager.handleRequestError("/room/gift/panel", error, this.target as BusinessCallback)
            }
        }
    }

    @Throws(IOException::class)
    fun loadFromStream(context: Context, name: String, inputStream: InputStream, mimeType: String?, cacheKey: String?): AnimationResult {
        val cache = this.target as TaggedHandler
        val realMimeType = mimeType ?: "application/json"
        // The query string is cut off before the extension check. For example, "anim.lottie?x=1"
        // becomes "anim.lottie" and takes the zip path even with a JSON mime type.
        if (!realMimeType.contains("application/zip") && !realMimeType.contains("application/x-zip") && !realMimeType.contains("application/x-zip-compressed") && !name.split("?")[0].endsWith(".lottie")) {
            if (!realMimeType.contains("application/gzip") && !realMimeType.contains("application/x-gzip") && !name.split("?")[0].endsWith(".tgs")) {
                AnimationLogger.debug()
                val name1 = CacheFormat.JSON
                val compositionResult = if (cacheKey != null) {
                    // The rename below looks for the temporary file at cacheFileName(name, format,
                    // true) inside getCacheDir().
                    val cachedFile1 = cache.writeToCache(name, inputStream, name1)
                    AnimationParser.fromJson(name, FileInputStream(cachedFile1.absolutePath))
                } else {
                    // Without a cacheKey, nothing touches disk and the parser gets a null name.
                    AnimationParser.fromJson(null, inputStream)
                }
                // A null value means the parse failed, so the temporary file keeps its temporary
                // name.
                if (cacheKey != null && compositionResult.value != null) {
                    val tempCache = TaggedHandler.cacheFileName(name, name1, true)
                    val targetFile1 = File(cache.getCacheDir(), tempCache)
                    val filePath = targetFile1.absolutePath
                    // The final path is the temporary path with ".temp" removed, so "x.json.temp"
                    // becomes "x.json".
                    val cacheFile = File(filePath.replace(".temp", ""))
                    val renamed = targetFile1.renameTo(cacheFile)
                    cacheFile.toString()
                    AnimationLogger.debug()
                    // A failed rename only logs a warning, and the parsed result is still
                    // returned.
                    if (!renamed) {
                        AnimationLogger.warning("Unable to rename cache file " + targetFile1.absolutePath + " to " + cacheFile.absolutePath + ".")
                    }
                }
                return compositionResult
            }
            AnimationLogger.debug()
            val name2 = CacheFormat.GZIP
            val compositionResult2 = if (cacheKey != null) {
                val cachedFile2 = cache.writeToCache(name, inputStream, name2)
                // The gzip layer wraps the cached file stream, so the compressed bytes are what
                // get stored in the cache.
                AnimationParser.fromJson(name, GZIPInputStream(FileInputStream(cachedFile2)))
            } else {
                AnimationParser.fromJson(null, GZIPInputStream(inputStream))
            }
            if (cacheKey != null && compositionResult2.value != null) {
                val tempCache2 = TaggedHandler.cacheFileName(name, name2, true)
                val targetFile2 = File(cache.getCacheDir(), tempCache2)
                val filePath2 = targetFile2.absolutePath
                val cacheFile2 = File(filePath2.replace(".temp", ""))
                val renamed2 = targetFile2.renameTo(cacheFile2)
                cacheFile2.toString()
                AnimationLogger.debug()
                if (!renamed2) {
                    AnimationLogger.warning("Unable to rename cache file " + targetFile2.absolutePath + " to " + cacheFile2.absolutePath + ".")
                }
            }
            return compositionResult2
        }
        AnimationLogger.debug()
        val name3 = CacheFormat.ZIP
        val compositionResult3 = if (cacheKey != null) {
            val cachedFile3 = cache.writeToCache(name, inputStream, name3)
            // Like the JSON branches, the parser gets the name when caching and null otherwise.
            AnimationParser.fromZip(context, ZipInputStream(FileInputStream(cachedFile3)), name)
        } else {
            AnimationParser.fromZip(context, ZipInputStream(inputStream), null)
        }
        if (cacheKey != null && compositionResult3.value != null) {
            val tempCache3 = TaggedHandler.cacheFileName(name, name3, true)
            val targetFile3 = File(cache.getCacheDir(), tempCache3)
            val filePath3 = targetFile3.absolutePath
            val cacheFile3 = File(filePath3.replace(".temp", ""))
            val renamed3 = targetFile3.renameTo(cacheFile3)
            cacheFile3.toString()
            AnimationLogger.debug()
            if (!renamed3) {
                AnimationLogger.warning("Unable to rename cache file " + targetFile3.absolutePath + " to " + cacheFile3.absolutePath + ".")
            }
        }
        // Returned whether or not the cache file was renamed.
        return compositionResult3
    }
}

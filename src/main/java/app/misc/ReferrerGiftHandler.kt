package app.misc

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.widget.EditText
import app.account.UserInfoRequest
import app.analytics.AnalyticsBridge
import app.analyticsfilter.EventFilters
import app.api.ApiCall
import app.bill.BillRecordRequest
import app.billing.PurchaseVerifyRequest
import app.client.BaseApiClient
import app.component.InstanceFactory
import app.core.ReferrerUtil
import app.crash.CrashGuard
import app.deps.ProviderSet
import app.diff.DiffItem
import app.diff.ItemMatcher
import app.encode.EncodeOptions
import app.encode.FileEncoder
import app.event.PrizeListRequest
import app.home.HomeRequest
import app.index.IndexRequest
import app.inject.InstanceProvider
import app.install.ReferrerCallback
import app.install.ReferrerStateListener
import app.listpage.ListPresenter
import app.net.ApiErrorHandler
import app.pagecallback.PageResultHandler
import app.pagedlist.PagedPresenter
import app.paging.PageRequests
import app.pool.BufferPool
import app.referrer.ReferrerClient
import app.refresh.RefreshView
import app.refreshlistener.RefreshLoadListener
import app.region.RegionGroupRequest
import app.remote.BaseServiceProxy
import app.remote.ParcelWriter
import app.remote.RemoteApi
import app.remote.RemoteClient
import app.remote.RemoteServiceProxy
import app.remote.ResultBinder
import app.request.RemoteRequest
import app.response.ResponseHandler
import app.rx.ValueConsumer
import app.sdk.SdkContext
import app.settings.ServiceSettings
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.tasks.TaskSource
import app.widget.StateLayout
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0_2
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * One object serves several callbacks. Where callbacks share a method, type picks the branch, and
 * data is cast to whatever that branch needs. A type paired with the wrong data throws
 * ClassCastException.
 */
class ReferrerGiftHandler(@JvmField val type: Int, @JvmField val data: Any) :
    ReferrerStateListener, ValueConsumer<Any>, ApiCall<Any, Any>, FileEncoder<Any>, RefreshLoadListener,
    InstanceFactory, TaskContinuation<Any, Any>, ItemMatcher {

    override fun areGiftsSame(oldItem: DiffItem?, newItem: DiffItem?): Boolean {
        val oldGift = oldItem as ReceiveGiftEntity?
        val newGift = newItem as ReceiveGiftEntity?
        return (oldGift != null && newGift != null && oldGift.giftId == newGift.giftId) && (oldGift.uid == newGift.uid)
    }

    override fun accept(client: Any, source: Any) {
        val apiClient: BaseApiClient = client as RemoteClient
        val taskSource = source as TaskSource<Any>
        val binder = ResultBinder(taskSource, 0)
        val service: BaseServiceProxy = apiClient.getService() as RemoteServiceProxy
        val request = data as RemoteRequest
        val parcel = service.obtainData()
        val flag = ParcelWriter.FLAG
        // Parcel values are read back in write order, so the binder must stay ahead of the
        // request. The call is one-way, so the result comes back through the binder rather than a
        // reply.
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeTyped(parcel, request)
        service.transactOneway(parcel, 2)
    }

    override fun handleReferrerResult(responseCode: Int) {
        val client = data as ReferrerClient
        // Skips all work once CrashGuard has flagged this handler.
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // In the Install Referrer API, 0 is OK and 2 is feature not supported. Both mark the
            // referrer as updated. Any other code leaves the flag unset.
            when (responseCode) {
                0 -> {
                    val details: ReferrerDetails = try {
                        client.getReferrerDetails()
                    } catch (e: RemoteException) {
                        // Returns before the flag is written and before endConnection runs.
                        return
                    }
                    val referrer = details.installReferrer
                    // The referrer string is stored only when it mentions fb or facebook. The
                    // updated flag is set either way.
                    if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                        val tag = ReferrerUtil.TAG
                        SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                            .edit().putString("install_referrer", referrer).apply()
                    }
                    SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }

                2 -> {
                    SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            // A failure to end the connection is swallowed so it never reaches CrashGuard.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashGuard.handle(this, e)
        }
    }

    override fun create(): Any {
        val set = data as ProviderSet
        return CompositeService(
            set.firstProvider as InstanceProvider,
            set.secondProvider as InstanceProvider,
            set.thirdProvider as InstanceProvider,
            set.fourthProvider as InstanceProvider,
            set.firstSource as ServiceSource,
            set.secondSource as ServiceSource,
            set.settings as ServiceSettings
        )
    }

    override fun encode(source: Any, file: File, options: EncodeOptions): Boolean {
        val stream = source as InputStream
        val pool = data as BufferPool
        // Borrows a 64 KiB buffer. The finally block returns it.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed close count as a failed encode. The second
            // close in finally then does nothing for FileOutputStream.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The buffer always goes back to the pool, also when encoding failed
            pool.put(buffer)
        }
        return success
    }

    override fun onRefresh(refreshView: RefreshView) {
        when (type) {
            24 -> {
                val presenter = data as ListPresenter
                ListPresenter.loadPage(presenter, true)
                // An empty item list after the reload triggers the empty state.
                if (presenter.items.isEmpty()) {
                    presenter.onItemsEmpty()
                }
            }

            else -> {
                val presenter = data as PagedPresenter
                // Refresh passes true and load-more passes false. The other arguments are the same
                // in both.
                PageRequests.requestPage(presenter, true, 20, 1, PageResultHandler(presenter, true, 4))
            }
        }
    }

    override fun then(task: PendingTask<Any>): Any? {
        // The task argument is ignored. Any exception from call() propagates to the caller.
        return (data as Callable<*>).call()
    }

    override fun onLoadMore(refreshView: RefreshView) {
        when (type) {
            24 -> ListPresenter.loadPage(data as ListPresenter, false)

            else -> {
                val presenter = data as PagedPresenter
                PageRequests.requestPage(presenter, false, 20, 1, PageResultHandler(presenter, false, 4))
            }
        }
    }

    override fun onAnalyticsEvent(bundle: Bundle) {
        val bridge = data as AnalyticsBridge
        // The event is dropped when origin "clx" or event "_ae" is excluded.
        if (!EventFilters.excludedOrigins.contains("clx")) {
            var allowed = !EventFilters.excludedEvents.contains("_ae")
            if (allowed) {
                // The event is only logged when the bundle has none of the excluded parameters
                val params = EventFilters.excludedParams
                for (index in 0 until params.count) {
                    if (bundle.containsKey(params.get(index) as String)) {
                        allowed = false
                        break
                    }
                }
            }
            if (allowed) {
                // Mutates the caller's bundle before it is logged.
                bundle.putLong("_r", 1L)
                val client = bridge.sdk.client as i0_2
                client.b(l0_2(client, "clx", "_ae", bundle, 1))
            }
        }
    }

    constructor(api: RemoteApi, request: RemoteRequest) : this(7, request)

    constructor(layout: StateLayout) : this(22, layout) {
        // Layout type 22 only sets the loading, retry and empty resources.
        layout.setLoadingResource(2131558449)
        layout.setRetryResource(2131558450)
        layout.setEmptyResource(2131558448)
    }

    constructor(client: ReferrerClient, callback: ReferrerCallback) : this(2, client)

    override fun accept(value: Any) {
        // Error branches cast value to Throwable. Success branches report status 200 with an empty
        // message. Any type not listed falls into the blacklist error branch, so value must then
        // be a Throwable.
        when (type) {
            5 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/user/getUserInfo", error, data as UserInfoRequest)
            }

            6 -> (data as ResponseHandler).onResponse(200, value, "")

            9 -> (data as PrizeListRequest).onResponse(200, value, "")

            10 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/googlePlay/verify", error, data as PurchaseVerifyRequest)
            }

            12 -> (data as PrizeListRequest).onResponse(200, value, "")

            13 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/hd/activity/queryActPrizeList", error, data as PrizeListRequest)
            }

            14 -> (data as RegionGroupRequest).onResponse(200, value, "")

            15 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/index/getTop", error, data as HomeRequest)
            }

            16 -> (data as IndexRequest).onResponse(200, value, "")

            17 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/index/joined", error, data as IndexRequest)
            }

            18 -> (data as IndexRequest).onResponse(200, value, "")

            19 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/index/getRegionByGroupId", error, data as RegionGroupRequest)
            }

            20 -> (data as IndexRequest).onResponse(200, value, "")

            21 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/user/getUserRegion", error, data as HomeRequest)
            }

            23 -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/billrecord/shard/v2/get", error, data as BillRecordRequest)
            }

            else -> {
                val error = value as Throwable
                ApiErrorHandler.handle("/user/blacklist/list", error, data as IndexRequest)
            }
        }
    }

    constructor(type: Int) : this(
        type,
        when (type) {
            // Type 4 gets a ConcurrentHashMap. Every other type gets an ArrayDeque.
            4 -> ConcurrentHashMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    )

    constructor(text: EditText) : this(1, I1_2(text))
}

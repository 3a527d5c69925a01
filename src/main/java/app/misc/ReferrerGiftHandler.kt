/*
 * Bundles many unrelated callbacks into one class: each instance carries a type code and a data
 * object, and every callback casts data to the one kind it needs. The secondary constructors pick
 * the type code and, in some cases, build the data themselves. accept(value), onRefresh and
 * onLoadMore branch on the type, while the other callbacks ignore it. An instance therefore works
 * only for the callback that matches the data it was built with. Nothing is shared between
 * instances, and data is fixed once constructed.
 */
package app.misc

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.widget.EditText
import app.analytics.AnalyticsBridge
import app.analyticsfilter.EventFilters
import app.api.ApiCall
import app.callback.CallbackInterface
import app.component.InstanceFactory
import app.core.ReferrerUtil
import app.crash.CrashTracker
import app.deps.ProviderSet
import app.diff.DiffItem
import app.diff.ItemMatcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.Encoder
import callback.InstanceProvider
import com.android.installreferrer.api.InstallReferrerStateListener
import app.listpage.ListPresenter
import app.network.HttpManager
import app.pagecallback.PageResultHandler
import app.dalvotec.DalvoTecFragment
import app.room.callback.VoiceRoomManager
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.android.installreferrer.api.InstallReferrerClient
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.rx.ValueConsumer
import sdk.AppInfo
import app.settings.ServiceSettings
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.overlay.OverlayView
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
 * The type selects the branch in the type-switching callbacks; data is cast anew in each callback,
 * and the cast fails with an exception when data holds another class.
 */
class ReferrerGiftHandler(@JvmField val type: Int, @JvmField val data: Any?) :
    InstallReferrerStateListener, ValueConsumer<Any>, ApiCall<Any, Any>, Encoder<Any>, OnRefreshLoadMoreListener,
    InstanceFactory, TaskContinuation<Any, Any>, ItemMatcher, app.analytics.AnalyticsEventReceiver {

    /**
     * Two gifts count as the same only when both are present and share both giftId and uid; a null
     * on either side, even on both, gives false.
     */
    override fun areGiftsSame(oldItem: DiffItem?, newItem: DiffItem?): Boolean {
        val oldGift = oldItem as ReceiveGiftEntity?
        val newGift = newItem as ReceiveGiftEntity?
        return (oldGift != null && newGift != null && oldGift.giftId == newGift.giftId) && (oldGift.uid == newGift.uid)
    }

    /**
     * Writes a binder built around the task source and then the Parcelable held in data into the
     * parcel, in that order, before passing the parcel on with code 2; whatever reads the parcel
     * must read them in the same order.
     */
    override fun accept(client: Any, source: Any) {
        val apiClient = client as P3.d_2
        val taskSource = source as b4.h_2
        val binder = P3.b_2(taskSource, 0)
        val service = apiClient.t() as P3.m_2
        val request = data as Parcelable?
        val parcel = service.e()
        parcel.writeStrongBinder(binder)
        P3.h_2.c(parcel, request)
        service.g(parcel, 2)
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Handles the install referrer connection result; data must be the InstallReferrerClient kept
     * by the two-argument constructor.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = data as InstallReferrerClient
        // Returns at once while the crash tracker reports this object, so no flag is written and
        // endConnection is not called.
        if (CrashTracker.isCrashing(this)) {
            return
        }
        try {
            when (responseCode) {
                // Response 0 is the library's OK code: the referrer is read and the updated flag
                // is set.
                0 -> {
                    val details: ReferrerDetails = try {
                        client.installReferrer
                    } catch (e: RemoteException) {
                        // A failed read returns before any flag is written.
                        return
                    }
                    val referrer = details.installReferrer
                    // The referrer string is stored only when it contains "fb" or "facebook"; a
                    // null referrer is skipped but still gets the updated flag below.
                    if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                        val tag = ReferrerUtil.TAG
                        AppInfo.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                            .edit().putString("install_referrer", referrer).apply()
                    }
                    AppInfo.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }

                // Response 2 (feature not supported) also sets the flag, so the referrer counts as
                // handled though none was read; any other code writes nothing.
                2 -> {
                    AppInfo.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            // Ending the connection can throw; that is ignored here so it never reaches the crash
            // tracker.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            // Any other throwable from the steps above goes to the crash tracker instead of
            // propagating.
            CrashTracker.handle(this, e)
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

    /**
     * Copies the input stream into the file through a 64 KiB buffer borrowed from the ArrayPool in
     * data, returning true only when every read chunk was written and the stream closed without
     * error.
     */
    override fun encode(source: Any, file: File, options: Options): Boolean {
        val stream = source as InputStream
        val pool = data as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 at the end of the stream; a read of 0 writes nothing and loops
                // again.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try makes a failure on close count as a failed encode, since
            // success is set only after it.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
            // that tag; otherwise the exception is swallowed and false is returned.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes the stream again on every path, including after a failed write; errors from
            // this close are ignored.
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

    /**
     * Type 24 reloads the first page of the ListPresenter in data; every other type refreshes the
     * DalvoTecFragment in data.
     */
    override fun onRefresh(refreshView: RefreshLayout) {
        when (type) {
            24 -> {
                val presenter = data as ListPresenter
                ListPresenter.loadPage(presenter, true)
                // The empty check runs right after loadPage returns, on whatever items the
                // presenter holds at that moment.
                if (presenter.items.isEmpty()) {
                    presenter.onItemsEmpty()
                }
            }

            else -> {
                val presenter = data as DalvoTecFragment
                // Passes true for a refresh, matching the true given to PageResultHandler;
                // onLoadMore passes false to both.
                VoiceRoomManager.getDalvoTecList(presenter, true, 20, 1, PageResultHandler(presenter, true, 4))
            }
        }
    }

    /**
     * Ignores the finished task and returns the result of the Callable in data; an exception from
     * call propagates to the caller.
     */
    override fun then(task: PendingTask<Any>): Any? {
        return (data as Callable<*>).call()
    }

    override fun onLoadMore(refreshView: RefreshLayout) {
        when (type) {
            24 -> ListPresenter.loadPage(data as ListPresenter, false)

            else -> {
                val presenter = data as DalvoTecFragment
                VoiceRoomManager.getDalvoTecList(presenter, false, 20, 1, PageResultHandler(presenter, false, 4))
            }
        }
    }

    /**
     * Forwards the bundle as an "_ae" event with origin "clx" unless the origin, the event name or
     * any bundle key is on the exclusion lists.
     */
    override fun onAnalyticsEvent(bundle: Bundle) {
        val bridge = data as AnalyticsBridge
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
                // Sets "_r" to 1 in the caller's own bundle before sending, so the bundle is
                // changed in place.
                bundle.putLong("_r", 1L)
                val client = bridge.sdk.client as i0_2
                client.b(l0_2(client, "clx", "_ae", bundle, 1))
            }
        }
    }

    /**
     * The api argument is unused; only the request is kept, under type 7.
     */
    constructor(api: P3.c_2?, request: Parcelable?) : this(7, request)

    /**
     * Type 22 keeps the overlay and sets its loading, retry and empty layouts once, at
     * construction.
     */
    constructor(layout: OverlayView) : this(22, layout) {
        layout.setLoadingResource(2131558449)
        layout.setRetryResource(2131558450)
        layout.setEmptyResource(2131558448)
    }

    /**
     * The callback argument is unused; type 2 keeps only the client.
     */
    constructor(client: InstallReferrerClient, callback: Any?) : this(2, client)

    /**
     * Types 6, 9, 12, 14, 16, 18 and 20 report value as a success with code 200 and an empty
     * message, while the other listed types treat value as a Throwable and report it as a failure
     * of the named endpoint.
     */
    override fun accept(value: Any) {
        when (type) {
            5 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/user/getUserInfo", error, data as CallbackInterface?)
            }

            6 -> (data as CallbackInterface).onResult(200, value, "")

            9 -> (data as CallbackInterface).onResult(200, value, "")

            10 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/googlePlay/verify", error, data as CallbackInterface?)
            }

            12 -> (data as CallbackInterface).onResult(200, value, "")

            13 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/hd/activity/queryActPrizeList", error, data as CallbackInterface?)
            }

            14 -> (data as CallbackInterface).onResult(200, value, "")

            15 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/index/getTop", error, data as CallbackInterface?)
            }

            16 -> (data as CallbackInterface).onResult(200, value, "")

            17 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/index/joined", error, data as CallbackInterface?)
            }

            18 -> (data as CallbackInterface).onResult(200, value, "")

            19 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/index/getRegionByGroupId", error, data as CallbackInterface?)
            }

            20 -> (data as CallbackInterface).onResult(200, value, "")

            21 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/user/getUserRegion", error, data as CallbackInterface?)
            }

            23 -> {
                val error = value as Throwable
                HttpManager.handleRequestError("/billrecord/shard/v2/get", error, data as CallbackInterface?)
            }

            else -> {
                // Every type not listed, including those set by other constructors such as 1, 2, 4
                // or 7, lands here, so value must be a Throwable for the blacklist request.
                val error = value as Throwable
                HttpManager.handleRequestError("/user/blacklist/list", error, data as CallbackInterface?)
            }
        }
    }

    /**
     * The data is built from the type: type 4 gets an empty ConcurrentHashMap, and any other type
     * gets an empty ArrayDeque.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            4 -> ConcurrentHashMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    )

    /**
     * Type 1 wraps the EditText in another object instead of storing it directly.
     */
    constructor(text: EditText) : this(1, I1_2(text))
}

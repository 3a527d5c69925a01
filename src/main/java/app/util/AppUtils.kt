/*
 * Static helpers collected in one object: running suspend tasks while collecting their failures,
 * appending values to a builder, mapping a date range onto day indices of a month, reading a
 * Parcelable back from bytes, searching lists, looking up views and theme attributes, detecting
 * emulators and sending signed HTTP requests. The request methods all follow the same order of
 * steps: build a params map, call HttpManager.prepare, sign the map with the common params under
 * "sn", log the path, build the request and subscribe tied to a lifecycle owner. computeMonthRange
 * builds every Calendar through toCalendar, so they all share the same locale. The flag fields are
 * mutable state shared by every caller.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.api.response.ResponseConsumer
import app.autodispose.LifecycleDisposer
import app.banner.BannerItemBinding
import checks.Checks
import app.crash.CrashTracker
import app.report.ErrorReporter
import app.event.dispatch.PopupHelper
import app.factory.ResultCallback as FactoryResultCallback
import app.function.BinaryOperation
import app.functional.Callback
import callback.ResultCallback
import host.HostActivity
import app.common.Logger2
import app.network.HttpManager
import app.collection.MapUtils
import app.parcelable.DateRange
import app.util.ResourceUtils
import app.store.BlockRunner
import app.store.TaskCollector
import app.task.RequestSigner
import app.text.CommonUtils
import logging.TimeProvider
import app.ui.fragment.StringListFragment
import app.ui.popup.PopupAnchor
import app.util.pair.Tuple2
import app.util.range.MonthRange
import app.vap.LoginStore
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory
import notice.chat.NoticeResponseHandler

object AppUtils {
    /**
     * The ten flag fields are public mutable Ints that all start at 1 and have no synchronization;
     * no code in this object reads or writes them.
     */
    var flagOne: Int = 1
    var flagTwo: Int = 1
    var flagThree: Int = 1
    var flagFour: Int = 1
    var flagFive: Int = 1
    var flagSix: Int = 1
    var flagSeven: Int = 1
    var flagEight: Int = 1
    var flagNine: Int = 1
    var flagTen: Int = 1

    // Runs every collected task; failures are combined and rethrown once all tasks have run.
    suspend fun runAllSuspending(list: List<Any?>, runner: BlockRunner) {
        val tasks = ArrayList<suspend () -> Unit>()
        // The collector receives `tasks` and is executed first, so only the tasks that are in the
        // list when execute returns get run, in list order; an empty list returns without error.
        runner.execute(TaskCollector(list, tasks, null))
        var failure: Throwable? = null
        for (task in tasks) {
            try {
                task.invoke()
            } catch (e: Throwable) {
                val current = failure
                if (current == null) {
                    failure = e
                } else {
                    current.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }
    
    /**
     * The checks run in order and the callback wins. Its result is cast to CharSequence, so a
     * callback returning anything else throws ClassCastException. A null value goes through
     * append(CharSequence?) and appends "null". A Char is appended as a character rather than as
     * its code.
     */
    fun appendElement(builder: java.lang.StringBuilder, value: Any?, callback: ResultCallback?) {
        if (callback != null) {
            builder.append(callback.invoke(value) as CharSequence)
        } else if (value == null || value is CharSequence) {
            builder.append(value as CharSequence?)
        } else if (value is Char) {
            builder.append(value)
        } else {
            builder.append(value.toString())
        }
    }
    
    fun toCalendar(date: Date): Calendar {
        // Locale.ENGLISH fixes the week rules no matter what the device locale is; the default
        // time zone still applies.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.setTime(date)
        return calendar
    }
    
    /**
     * Checks a half-open range [fromIndex, toIndex) against size, and fromIndex == toIndex is
     * allowed as an empty range. For example, (2, 5, 4) throws IndexOutOfBoundsException and (3,
     * 2, 5) throws IllegalArgumentException.
     */
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(java.lang.StringBuilder().append("fromIndex: ").append(fromIndex).append(", toIndex: ").append(toIndex).append(", size: ").append(size).toString())
        } else if (fromIndex > toIndex) {
            throw IllegalArgumentException(CommonUtils.buildTaggedString(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
        }
    }
    
    // Marks which days of the month of `date` fall inside the range given by `bounds`.
    fun computeMonthRange(date: Date?, bounds: DateRange?): MonthRange {
        // All four indices start at -1, meaning no day of the month is in range, and a null date
        // or null bounds return that unchanged.
        val calendarRange = MonthRange()
        calendarRange.firstIndex = -1
        calendarRange.startIndex = -1
        calendarRange.lastIndex = -1
        calendarRange.endIndex = -1
        if (date == null || bounds == null) {
            return calendarRange
        }
        // Calendar field 5 is DAY_OF_MONTH, so this is the length of the month of `date`, for
        // example 30.
        val actualMaximum = toCalendar(date).getActualMaximum(5)
        // A missing start defaults to day 1 of the month of `date`. A given start is copied into a
        // new Date, so the later reassignment never touches bounds.start.
        var time: Date = if (bounds.start == null) {
            val calendar = toCalendar(date)
            calendar[5] = 1
            calendar.getTime()
        } else {
            Date((bounds.start as Date).time)
        }
        // A missing end takes the later of start and `date` and sets its day of month to the
        // length of the month of `date`.
        val time2: Date = if (bounds.end == null) {
            val later = if (time.time > date.time) time else date
            val calendar2 = toCalendar(later)
            calendar2[5] = actualMaximum
            calendar2.getTime()
        } else {
            Date((bounds.end as Date).time)
        }
        // A start after the end is clamped to the end, which collapses the range to one day. After
        // this, time never exceeds time2, so endDate is time2.
        if (time.time > time2.time) {
            time = time2
        }
        val endDate = if (time.time > time2.time) time else time2
        val calendars = arrayOf(toCalendar(date), toCalendar(time), toCalendar(endDate))
        // Field 1 is YEAR, and the calendar with the smallest year becomes the base for the
        // running day counts.
        var earliest = calendars[0]
        for (i in 1 until 3) {
            if (earliest.get(1) > calendars[i].get(1)) {
                earliest = calendars[i]
            }
        }
        val baseTime = earliest.getTime().time
        // Days from the start of the earliest year to the start of each calendar's year
        val longArray = LongArray(3)
        // For each calendar, this adds the length of every whole year between the base year and
        // that calendar's year (field 6, DAY_OF_YEAR maximum: 365 or 366). For example, a calendar
        // one year after a 365-day base year gets an offset of 365.
        for (i in 0 until 3) {
            val calendar4 = toCalendar(Date(baseTime))
            val years = calendars[i].get(1) - calendar4.get(1)
            for (j in 0 until years) {
                longArray[i] += (calendar4.getActualMaximum(6)).toLong()
                calendar4.add(1, 1)
            }
        }
        // Moving the month calendar to day 1 makes dayOfYear the running count of the first day of
        // the month, on the same scale as the start (dayOfYear2) and end (dayOfYear3).
        calendars[0].set(5, 1)
        val dayOfYear = longArray[0] + (calendars[0].get(6)).toLong()
        val dayOfYear2 = longArray[1] + (calendars[1].get(6)).toLong()
        val dayOfYear3 = longArray[2] + (calendars[2].get(6)).toLong()
        // Index i stands for day i+1 of the month. For example, in a 30-day month with the start
        // on day 10 and the end on day 20, the result is firstIndex = startIndex = 9 and lastIndex
        // = endIndex = 19. A start before the month gives firstIndex 0 and leaves startIndex at
        // -1.
        for (i in 0 until actualMaximum) {
            val dayOfYear4 = i + dayOfYear
            if (dayOfYear4 >= dayOfYear2 && dayOfYear4 <= dayOfYear3) {
                // A firstIndex of -1 means this is the first day found inside the range.
                if ((calendarRange.firstIndex as Int) < 0) {
                    calendarRange.firstIndex = i
                }
                calendarRange.lastIndex = i
                if (dayOfYear2 == dayOfYear4) {
                    calendarRange.startIndex = i
                }
                if (dayOfYear3 == dayOfYear4) {
                    calendarRange.endIndex = i
                }
            }
        }
        return calendarRange
    }
    
    fun <T : android.os.Parcelable> unmarshallFromBytes(bytes: ByteArray, creator: android.os.Parcelable.Creator<T>): T {
        Checks.notNull(creator)
        // The Parcel comes from the shared pool and is recycled once created. The bytes must hold
        // the layout that this creator reads, starting from position 0.
        val obtain = Parcel.obtain()
        val length = bytes.size
        obtain.unmarshall(bytes, 0, length)
        obtain.setDataPosition(0)
        val parcelable = creator.createFromParcel(obtain)
        obtain.recycle()
        return parcelable
    }
    
    /** The index and element of the first element [predicate] accepts (it answers a Boolean), or null when none does. */
    fun <T> findIndexedOrNull(list: List<T>, predicate: (T) -> Any?): Pair<Int, T>? {
        // The predicate result is cast to Boolean, so any other return type throws
        // ClassCastException; indexOfFirst gives -1 when nothing matches.
        val index = list.indexOfFirst { predicate(it) as Boolean }
        return if (index > -1) Pair(index, list[index]) else null
    }

    /**
     * Walks the iterator while counting positions and returns the first matching index boxed, or
     * null when nothing matches. The predicate must return a Boolean.
     */
    fun indexOfFirstOrNull(list: List<Any?>, predicate: (Any?) -> Any?): Int? {
        var i = 0
        val it = list.iterator()
        while (true) {
            if (it.hasNext()) {
                val element = it.next()
                if (predicate.invoke(element) as Boolean) {
                    break
                }
                i++
            } else {
                i = -1
                break
            }
        }
        return if (i > -1) Integer.valueOf(i) else null
    }
    
    @JvmStatic fun indexedValueOfFirstOrNull(list: List<Any?>, predicate: (Any?) -> Any?): Tuple2<Int, Any>? {
        val i = indexOfFirstOrNull(list, predicate)
        // getOrNull(-1) returns null rather than throwing. A match whose element is null also
        // yields null, so list [null, "a"] with a predicate matching null gives null, the same as
        // no match.
        val orNull = list.getOrNull(i ?: -1)
        return if (i == null || orNull == null) null else Tuple2(i, orNull)
    }
    
    fun getRootDecorView(activity: Activity?): View? {
        // Once CrashTracker reports this class as crashed, the method returns null without
        // touching the window. Exceptions are ignored and give null; other Throwables are passed
        // to recordCrash before null is returned.
        if (CrashTracker.isCrashed(AppUtils::class.java)) return null
        if (activity == null) return null
        try {
            val window = activity.window ?: return null
            return window.decorView.rootView
        } catch (exc: Exception) {
        } catch (exc2: Throwable) {
            CrashTracker.recordCrash(AppUtils::class.java, exc2)
        }
        return null
    }
    
    /**
     * Reads build properties on every access; any single match, such as a model containing
     * "Emulator", makes the result true.
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk" == Build.PRODUCT
    
    /** Signs [params] with the common parameters under [key] (as RequestSigner.sign). */
    @JvmStatic
    fun sign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) = RequestSigner.sign(params, common, target, key)

    /** Sends [request], its answer read as [elementClass] (in [containerClass]), bound to [owner] (as RequestSigner.request). */
    @JvmStatic
    fun observe(elementClass: Class<*>, containerClass: Class<*>, nullable: Boolean, request: net.rentarex.HttpRequest, owner: LifecycleOwner) =
        RequestSigner.request(elementClass, containerClass, nullable, request, owner)

    /** Shows [list] in [adapter]; when [hasMore] is false, [onNoMore] runs (load-more ends). */
    fun processListData(adapter: app.adapter.BaseBindingAdapter, list: List<*>?, hasMore: Boolean, onNoMore: () -> Unit) {
        // A null list is shown as empty, and onNoMore runs only after the list has been set.
        adapter.setList(list ?: emptyList<Any>())
        if (!hasMore) onNoMore()
    }

    @JvmStatic fun bindToDestroy(store: LoginStore, owner: LifecycleOwner): BannerItemBinding {
        // Pairs the store with a LifecycleDisposer on the owner's lifecycle for the ON_DESTROY
        // event.
        return BannerItemBinding(20, store, LifecycleDisposer(owner.lifecycle, Lifecycle.Event.ON_DESTROY), false)
    }
    
    @OptIn(ExperimentalStdlibApi::class)
    fun loadChargeProductList(activity: HostActivity, callback: ResultCallback) {
        // Signing writes the signature back into this same map under "sn", together with the
        // common params.
        val params = MapUtils.paramsOf(Tuple2("channelType", 7))
        val noticeResponseHandler = NoticeResponseHandler(callback, 12)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=/chargeprod/list")
        val request = HttpRequestFactory.get("/chargeprod/list")
        request.prepare()
        // Params are encoded after signing, so the single "data" parameter carries the signature
        // as well.
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // typeOf<List<CoinEntity>>().javaType keeps the generic element type for parsing, and it
        // needs the ExperimentalStdlibApi opt-in. The success and error consumers both wrap the
        // same handler.
        bindToDestroy(request.toObservable(typeOf<List<CoinEntity>>().javaType), activity).subscribe(app.api.ApiCallback(18, noticeResponseHandler), app.api.CameraSessionCallback(17, noticeResponseHandler))
    }
    
    /**
     * `type` selects the endpoint and the id key; for example, 2 posts /chatBubble/use with
     * chatBubbleId = id. Types 4 and values outside 0–6 match no branch, so no request is sent and
     * the callback is never invoked.
     */
    fun useCosmeticItem(owner: LifecycleOwner, type: Int, id: Int, callback: Callback) {
        when (type) {
            0 -> {
                val params = MapUtils.paramsOf(Tuple2("carId", id))
                val factoryResultCallback = FactoryResultCallback(callback, 4)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/giftCar/use")
                // The response body is read as Any and the subscription is bound to `owner`.
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/giftCar/use"), params, Any::class.java, false, owner).subscribe(ResponseConsumer(9, factoryResultCallback), app.api.ApiCallback(20, factoryResultCallback))
            }
            1 -> {
                val params2 = MapUtils.paramsOf(Tuple2("headwearId", id))
                val factoryResultCallback2 = FactoryResultCallback(callback, 5)
                HttpManager.prepare(false)
                RequestSigner.sign(params2, HttpManager.commonParams, params2, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/headwear/use")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/headwear/use"), params2, Any::class.java, false, owner).subscribe(app.api.CameraSessionCallback(19, factoryResultCallback2), ResponseConsumer(10, factoryResultCallback2))
            }
            2 -> {
                val params3 = MapUtils.paramsOf(Tuple2("chatBubbleId", id))
                val factoryResultCallback3 = FactoryResultCallback(callback, 6)
                HttpManager.prepare(false)
                RequestSigner.sign(params3, HttpManager.commonParams, params3, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/chatBubble/use")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/chatBubble/use"), params3, Any::class.java, false, owner).subscribe(app.api.ApiCallback(21, factoryResultCallback3), app.api.CameraSessionCallback(20, factoryResultCallback3))
            }
            3 -> {
                val params4 = MapUtils.paramsOf(Tuple2("soundWaveId", id))
                val factoryResultCallback4 = FactoryResultCallback(callback, 7)
                HttpManager.prepare(false)
                RequestSigner.sign(params4, HttpManager.commonParams, params4, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/soundWave/use")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/soundWave/use"), params4, Any::class.java, false, owner).subscribe(ResponseConsumer(11, factoryResultCallback4), app.api.ApiCallback(22, factoryResultCallback4))
            }
            5 -> {
                val params5 = MapUtils.paramsOf(Tuple2("floatingScreenId", id))
                val factoryResultCallback5 = FactoryResultCallback(callback, 8)
                HttpManager.prepare(false)
                RequestSigner.sign(params5, HttpManager.commonParams, params5, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/floatingScreen/use")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/floatingScreen/use"), params5, Any::class.java, false, owner).subscribe(app.api.CameraSessionCallback(21, factoryResultCallback5), ResponseConsumer(8, factoryResultCallback5))
            }
            6 -> {
                val params6 = MapUtils.paramsOf(Tuple2("entranceEffectId", id))
                val factoryResultCallback6 = FactoryResultCallback(callback, 9)
                HttpManager.prepare(false)
                RequestSigner.sign(params6, HttpManager.commonParams, params6, "sn")
                Logger2.log(4, "HttpManager", "请求POST=/entranceEffect/use")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/entranceEffect/use"), params6, Any::class.java, false, owner).subscribe(app.api.ApiCallback(19, factoryResultCallback6), app.api.CameraSessionCallback(18, factoryResultCallback6))
            }
        }
    }
    
    fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        // resolveAttribute with resolveRefs true follows references to the final value, and null
        // means the theme does not define the attribute.
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }
    
    @JvmStatic
    fun getBooleanThemeAttribute(context: Context, attr: Int, default: Boolean): Boolean {
        val resolveThemeAttribute = resolveThemeAttribute(context, attr)
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN, so attributes of any other type fall back to
        // `default`; any nonzero data reads as true.
        return if (resolveThemeAttribute == null || resolveThemeAttribute.type != 18) {
            default
        } else resolveThemeAttribute.data != 0
    }
    
    fun requireThemeAttribute(context: Context, attr: Int, attributeName: String): TypedValue {
        // The message names the component and the attribute's resource name; getResourceName can
        // itself throw if the id is unknown.
        return resolveThemeAttribute(context, attr) ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", attributeName, context.resources.getResourceName(attr)))
    }
    
    fun removePermissionFragment(activity: Activity, timeProvider: TimeProvider) {
        // runCatching discards any failure, so the method never throws. commitAllowingStateLoss
        // lets the removal go ahead even after the activity's state has been saved.
        runCatching {
            // A FragmentActivity keeps the fragment in its support manager, while other activities
            // use the framework fragment manager, so each is searched by the same tag.
            if (activity is FragmentActivity) {
                val fragment = activity.supportFragmentManager.findFragmentByTag("FxPermissionFragment")
                if (fragment != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            } else {
                val findFragmentByTag: android.app.Fragment? = activity.fragmentManager.findFragmentByTag("FxPermissionFragment")
                if (findFragmentByTag != null) {
                    activity.fragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss()
                }
            }
        }
    }
    
    @JvmStatic
    fun showAnchoredPopup(view: View, list: ArrayList<Any?>, callback: BinaryOperation?) {
        // When there is no top activity, nothing is shown.
        val currentActivity: HostActivity? = ErrorReporter.getTopActivity()
        if (currentActivity != null) {
            val stringListFragment = StringListFragment(currentActivity)
            stringListFragment.items = list
            stringListFragment.callback = callback
            // In a right-to-left layout the popup moves left by 70% of the view width; for
            // example, a width of 200 gives an offset of -140. The vertical offset is 5dp.
            val offsetX = if (ResourceUtils.isRtl()) -(view.getWidth() * 0.7f).toInt() else 0
            val dpToPx = ResourceUtils.dp2px(5.0f)
            PopupHelper.showPopupAtView(currentActivity, stringListFragment, view, PopupAnchor.Bottom, offsetX, dpToPx, false)
        }
    }
}

/*
 * Adapts many unrelated callbacks through a single class, where the fixed `type` tag and the two
 * untyped slots `primary` and `secondary` decide which role an instance plays. The roles include a
 * camera2 `CaptureResult` view that maps AE, AF, AWB and flash states and fills EXIF attributes,
 * and a frame reader that delegates to a `FrameReaderHandle` and tags acquired images. They also
 * cover a handler-driven task queue, future, typeface and error callbacks, refresh, countdown and
 * window-inset listeners, a transforming flow, a registry detach hook and an `EventStore`
 * provider. Each method casts the slots to the types its role needs, so an instance must be built
 * with the constructor or slot values that role expects, or the casts throw. `wrapImage` clears
 * `secondary` after its first use, so request tags reach only the first frame wrapped.
 */
package app.family

import app.task.CaptureTags
import app.task.FrameListener
import app.task.FrameReader
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import app.task.CaptureResultSource
import app.task.CommonUtils

import app.binding.CountdownBinding
import app.binding.FamilyTabBinding

import app.util.FailureRunnable

import app.camera.FrameReaderHandle

import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.internal.measurement.A_2

import app.util.Logger

import app.camera.listener.ListenerAdapter
import capture.CameraController
import app.camera2.Ordinals
import app.capture.TaggedRequest
import app.ui.AppUtils
import app.clock.MonotonicClock
import app.clock.TimeProvider
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import app.taltenor.ResponseCallback
import observer.ErrorObserver
import app.exif.ExifDataBuilder
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.flow.internal.UpstreamFlow
import app.flow.ops.TransformCollector
import app.font.TypefaceResult
import app.future.ResultCallback
import concurrent.FutureCompleter
import futures.PendingFuture
import app.network.HttpManager
import java.util.concurrent.CancellationException
import androidx.camera.core.ImageProxy
import app.image.SizedImageFrame
import app.image.data.FrameInfo
import app.image.meta.FrameInfoHolder
import app.inject.ProviderWrapper
import app.lambda.QueueRunnable
import app.lambda.font.ResultRunnable
import app.lambda.post.TaskRunnable
import com.google.android.material.internal.ViewUtils.RelativePadding
import app.task5.PriorityTask
import functions.ValueConsumer
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.registry.DetachListener
import app.registry.DetachTarget
import app.registry.RegistryKey
import app.scheduling.EventStore
import app.scheduling.StoreConfig
import app.scheduling.StoreDefaults
import app.sheet.SheetInsetsState
import app.timer.CountdownListener
import app.transform.Transformer
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import app.widget.TimerView

import java.nio.BufferUnderflowException
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import app.schedule.TimeoutHandle

import app.view.ViewHelper

/**
 * The implemented interfaces are served by one object; which members work for a given instance
 * depends on what was placed in `primary` and `secondary`.
 */
class CameraResultWrapper : ValueConsumer, ProviderWrapper, CountdownListener, OnRefreshLoadMoreListener, CaptureResultSource,
    ResultCallback, OnApplyWindowInsetsListener, ValueFlow, DetachListener, FrameReader {
    /**
     * Set once per constructor; only `accept`, `onFailure`, `onSuccess` and `toString` branch on
     * it, and every other method relies on the slot types alone.
     */
    val type: Int
    var primary: Any? = null

    var secondary: Any? = null

    /**
     * Type 2 with both slots null, so any method that casts a slot with `!!` throws until the
     * slots are assigned.
     */
    constructor() {
        this.type = 2
    }

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The key goes in `primary` and the registry in `secondary`; `onDetached` later removes that
     * key from the registry's map.
     */
    constructor(registry: A_2?, key: RegistryKey?) {
        this.type = 13
        this.secondary = registry
        this.primary = key
    }

    /**
     * `owner` supplies only its simple class name for `toString`, while the list in `primary`
     * collects the "key=value" strings added by `appendField`.
     */
    constructor(owner: Any?) {
        this.type = 16
        this.secondary = owner
        this.primary = ArrayList<Any?>()
    }

    /**
     * The queue and handler used together by `enqueue` and `drainQueue`.
     */
    constructor(handler: Handler?) {
        this.type = 4
        this.primary = LinkedList<PriorityTask>()
        this.secondary = handler
    }

    /**
     * Frame-reader role: the reader methods delegate to this handle, and `secondary` stays null
     * until a `TaggedRequest` is stored there for `wrapImage`.
     */
    constructor(reader: FrameReaderHandle?) {
        this.type = 15
        this.primary = reader
    }

    constructor(controller: CameraController?) {
        this.type = 8
        this.secondary = controller
        this.primary = null

    }

     /**
      * Runs the head task and reposts itself on the handler after that task's delay, so the cycle
      * continues until the queue is found empty; `peek` leaves the task in the queue.
      */
     fun drainQueue() {
        val queue = primary as LinkedList<PriorityTask>?
        if (queue!!.isEmpty()) {
            return
        }
        val task = queue.peek()
        task.execute()

        if (task.priority == 1) {

            // Priority 1 forces the next drain 320 ms later; other priorities reuse whatever
            // `lastRunTime` the task already carries.
            task.lastRunTime = 320L
        }
        (secondary as Handler?)!!.postDelayed((QueueRunnable(16, this)), task.lastRunTime)
    }


    /**
     * Result code 0 sends the typeface to the callback through `ResultRunnable`, and any other
     * code sends that code through `FailureRunnable`; both run on the executor in `secondary`, and
     * a null result throws.
     */
    fun dispatchResult(result: TypefaceResult?) {
        val executor = (secondary as Executor?)
        val callback = (primary as FontRequestCallback?)
        val resultCode = result!!.resultCode
        if (resultCode == 0){
            val typeface = result.typeface
            executor!!.execute((ResultRunnable(9, callback, typeface, false)))
        }else{
            executor!!.execute(FailureRunnable(callback, resultCode, 3))
        }
    }

     fun appendField(value: Any?, key: String?) {
        // Kotlin's `Any?.toString()` yields "null" for a null value, so `appendField(3, "id")`
        // adds "id=3" and `appendField(null, "id")` adds "id=null".
        val entry = CommonUtils.concat(key, "=", value.toString())
        (primary as ArrayList<String>).add(entry)
    }


    override fun getCaptureTags(): CaptureTags {

        return primary as CaptureTags
    }

    /**
     * Both branches pass the request path from `primary` and the throwable to the same handler and
     * differ only in the callback type: type 6 casts `secondary` to `ResponseCallback`, every
     * other type to `ErrorObserver`; a non-Throwable value fails the cast.
     */
    override fun accept(value: Any?) {
        when(type){
            6 ->{
              val  e = value as Throwable
                HttpManager.handleRequestError(primary as String, e, secondary as ResponseCallback?)
            }
            else ->{
                val  e = value as Throwable
                HttpManager.handleRequestError(primary as String, e, secondary as ErrorObserver?)
            }
        }

    }

    override fun populateExifData(builder: ExifDataBuilder?) {
        val result = (secondary as CaptureResult)
        // The interface default runs first, and the camera2 values read below then set their
        // attributes on the same builder.
        super<CaptureResultSource>.populateExifData(builder)
        val attributes = builder!!.attributes


        // A `BufferUnderflowException` from reading the orientation is logged and skipped, so the
        // remaining attributes are still written.
        try {
            val orientation = result.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                builder.setOrientation(orientation)
            }
        } catch (e: BufferUnderflowException) {
            Logger.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }


        val exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTime != null) {
            // Converts nanoseconds to seconds: 10,000,000 ns becomes "0.01".
            val exposureTimeStr = (exposureTime.toDouble() / TimeUnit.SECONDS.toNanos(1L)).toString()
            builder.setAttribute("ExposureTime", exposureTimeStr, attributes)
        }

        val aperture = result.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            val fNumberStr = aperture.toString()
            builder.setAttribute("FNumber", fNumberStr, attributes)
        }


        val sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            var intValue = sensitivity
            val boost = result.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            if (boost != null) {
                // The boost is a percentage truncated to a whole factor: ISO 400 with boost 100
                // stays 400, and with boost 250 the factor is 2, giving 800.
                val scaleFactor = (boost / 100.0f).toInt()
                intValue *= scaleFactor
            }

            builder.setAttribute("SensitivityType",
                3.toString(),
                attributes)

            // Clamped to 65535 so the value fits the 16-bit EXIF field.
            builder.setAttribute("PhotographicSensitivity",
                Math.min(65535, intValue).toString(),
                attributes)
        }

        val focalLength = result.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            // Stored as a rational in thousandths: 4.5 mm becomes "4500/1000".
            val fl = (focalLength * 1000.0f).toLong()
            val focalLengthStr = "$fl/1000"
            builder.setAttribute("FocalLength", focalLengthStr, attributes)
        }

        val awbMode = result.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // AWB mode 0 (off in camera2) passes 2 to `Ordinals.ordinalOf`, every other mode
            // passes 1; an ordinal of 0 writes "0", 1 writes "1", and anything else writes null.
            val whiteBalance = Ordinals.ordinalOf(if (awbMode == 0) 2 else 1)
            val whiteBalanceValue = if (whiteBalance == 0) {
                0.toString()
            } else {

                var value: Any? = null
                if (whiteBalance == 1) value = 1.toString()
                value
            }
            builder.setAttribute("WhiteBalance", whiteBalanceValue as String?, attributes)
        }

    }

    override fun acquireLatest(): ImageProxy? {
        // The frame is passed through `wrapImage` so it gains its size, timestamp and any pending
        // request tags.
        return wrapImage((primary as FrameReaderHandle).acquireLatest())
    }

    override fun close() {
        (primary as FrameReaderHandle?)!!.close()
    }

    override fun onFinish() {
        (secondary as TimerView?)!!.onTimerFinished()
    }

    override fun getImageFormat(): Int {
        return (primary as FrameReaderHandle?)!!.getImageFormat()
    }

    override fun clearListener() {
        (primary as FrameReaderHandle?)!!.clearListener()
    }

    /**
     * A missing key gives UNKNOWN; values 0 to 3 map directly, and anything else is logged and
     * also gives UNKNOWN.
     */
    override fun getAwbState(): AwbState {
        val result = (secondary as CaptureResult)
        val state = result.get(CaptureResult.CONTROL_AWB_STATE)
        if (state == null) {
            return AwbState.UNKNOWN
        }
        when (state) {
            0 -> return AwbState.INACTIVE
            1 -> return AwbState.METERING
            2 -> return AwbState.CONVERGED
            3 -> return AwbState.LOCKED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined awb state: $state")
                return AwbState.UNKNOWN
            }
        }
    }

    /**
     * Each call builds a new `EventStore` with fresh clocks, the config obtained from the provider
     * in `primary`, the provider in `secondary`, and the default store settings.
     */
    override fun get(): Any {
        val wallClock = TimeProvider(4)
        val monotonicClock = MonotonicClock(4)
        val value = (primary as ProviderWrapper?)!!.get()
        val provider = secondary as ProviderWrapper?
        val config = value as StoreConfig?
        val defaults = StoreDefaults.DEFAULT
        return EventStore(wallClock, monotonicClock, defaults, config, provider)
    }

    override fun getHeight(): Int {
        return (primary as FrameReaderHandle?)!!.getHeight()
    }

    override fun getSurface(): Surface {
        return (primary as FrameReaderHandle?)!!.getSurface()
    }



    override fun getTimestamp(): Long {
        // Returns -1 when the result carries no sensor timestamp.
        val timestamp = (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: return -1L
        return timestamp
    }

    override fun getWidth(): Int {
        return (primary as FrameReaderHandle?)!!.getWidth()
    }

    override fun setListener(listener: FrameListener?, executor: Executor?) {
        // The listener is wrapped together with this wrapper before it is registered on the
        // handle.
        val adapter = ListenerAdapter(this, listener)

        (primary as FrameReaderHandle?)!!.setListener(adapter, executor)
    }

    override fun getFlashState(): Int {
        // A missing key gives 1; camera2 values 0 and 1 give 2, 2 gives 3, 3 and 4 give 4, and any
        // other value is logged and gives 1.
        val state = (secondary as CaptureResult).get(CaptureResult.FLASH_STATE) ?: return 1
        val intValue: Int = state
        return when (intValue) {
            0, 1 -> 2
            2 -> 3
            3, 4 -> 4
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined flash state: $state")
                1
            }
        }

    }

    /**
     * Removes this instance's key from the registry map held in `secondary`.
     */
    override fun onDetached(target: DetachTarget?) {

        ((secondary as A_2).b as MutableMap<Any?, Any?>).remove(primary as RegistryKey?)


    }

    override fun getAeState(): AeState {
        val state = (secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val unknown = AeState.UNKNOWN
        if (state == null) {
            return unknown
        }
        
        return when (state) {
            0 -> AeState.INACTIVE
            // Camera2 AE values 1 and 5 both map to SEARCHING.
            1, 5 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined ae state: $state")
                AeState.UNKNOWN
            }
        }
    }

    /**
     * A pull-to-refresh reloads from the start (`true`), while `onLoadMore` passes `false` to
     * append the next page.
     */
    override fun onRefresh(container: RefreshLayout) {
        (primary as FamilyTabAdapter).loadMembers((true), secondary as FamilyTabBinding?)
    }

    override fun getCaptureResult(): CaptureResult {
        return secondary as CaptureResult
    }

    /**
     * Type 9 treats any failure as fatal; other types cancel the pending future in `secondary` on
     * cancellation and otherwise complete the completer in `primary` with null, handing the
     * returned boolean to `AppUtils.checkState`.
     */
    override fun onFailure(e: Throwable?) {
        when(type){
            9 ->{
                throw IllegalStateException("Future should never fail. Did it get completed by GC?", e)
            }
            else ->{

                if (e is CancellationException) {

                    AppUtils.checkState(null, (secondary as PendingFuture).cancel(false))

                } else {


                    AppUtils.checkState(null, (primary as FutureCompleter).set(null))
                }
            }
        }
    }

    /**
     * Integer division drops the remainder, so 59,999 ms shows "59s".
     */
    override fun onTick(millis: Long) {
        (primary as CountdownBinding?)!!.countdownText.text = ResourceUtils.getString(
            R.string.recording_unlock_time_lock,
            "${millis/1000}s"
        )
    }



    /**
     * Derives bottom, left and right padding and the left, right and top margins from the
     * system-bar insets, using the flags in the behavior held by `state` and the base padding in
     * `RelativePadding`.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val state = primary as SheetInsetsState?
        val padding = secondary as RelativePadding?

        val start = padding!!.start
        val end = padding!!.end
        val bottom = padding!!.bottom

        val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        val mandatoryInsets: Insets = compat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())

        val behavior = state!!.behavior
        // The top system-bar inset is recorded on the behavior on every call, before any flag is
        // checked.
        behavior.w = insets.top
        val isRtl: Boolean = ViewHelper.isRtl(view)
        var paddingBottom: Int = view.getPaddingBottom()
        var paddingLeft: Int = view.getPaddingLeft()
        var paddingRight: Int = view.getPaddingRight()

        val paddingBottomEnabled = behavior.o

        if (paddingBottomEnabled) {
            behavior.v = compat.systemWindowInsetBottom
            // The bottom padding is the window's bottom inset plus the base bottom padding, for
            // example 48 + 16 = 64.
            paddingBottom = behavior.v + bottom
        }
        if (behavior.p) {
            // Start and end swap under RTL: in LTR, a start of 16 and a left inset of 24 give a
            // left padding of 40, while RTL adds 24 to `end` instead.
            paddingLeft = (if (isRtl) end else start) + insets.left
        }
        if (behavior.q) {
            paddingRight = (if (isRtl) start else end) + insets.right
        }
        val layoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
        var changed = behavior.s

        // `changed` begins as the left-margin flag and is cleared unless the left margin actually
        // differs, so unchanged margins do not trigger a relayout.
        if(changed && layoutParams.leftMargin != insets.left) {

            layoutParams.leftMargin = insets.left

        }else{
            changed = false

        }

        if (behavior.t && layoutParams.rightMargin != insets.right) {
            layoutParams.rightMargin = insets.right
            changed = true
        }
        if (behavior.u && layoutParams.topMargin != insets.top) {
            layoutParams.topMargin = insets.top
            changed = true
        }

        // `setLayoutParams` runs only when at least one margin changed.
        if (changed) {
            view.setLayoutParams(layoutParams)
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom)
        val gestureInsetsEnabled = state.gestureInsetsEnabled

        if (gestureInsetsEnabled) {
            behavior.m = mandatoryInsets.bottom
        }
        // Both branches return the insets unchanged; the behavior's `P()` is called only when
        // bottom padding or gesture insets are enabled.
        return if (paddingBottomEnabled || gestureInsetsEnabled) {

            behavior.P()
            compat
        } else {
            compat
        }
    }

    /**
     * Type 9 releases the surface and then its texture; other types complete the completer in
     * `primary` with null.
     */
    override fun onSuccess(value: Any?) {
        when(type){
            9 ->{
                (primary  as Surface).release()
                (secondary as SurfaceTexture).release()
            }
            else ->{

                AppUtils.checkState(null, (primary as FutureCompleter).set(null))
            }
        }
    }

    override fun onLoadMore(container: RefreshLayout) {
        (primary as FamilyTabAdapter).loadMembers((false), secondary as FamilyTabBinding?)
    }

    override fun getMaxImages(): Int {

        return (primary as FrameReaderHandle).getMaxImages()
    }

    override fun getAfState(): AfState {
        val result = secondary as CaptureResult?
        val state = result!!.get(CaptureResult.CONTROL_AF_STATE)
        val unknown = AfState.UNKNOWN
        if (state == null) {
            return unknown
        }

        return when (state) {
            0 -> AfState.INACTIVE
            // Camera2 AF values 1 (passive scan) and 3 (active scan) both map to SCANNING.
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined af state: $state")
                AfState.UNKNOWN
            }
        }
    }

    /**
     * Values from the upstream flow in `primary` reach the collector through a
     * `TransformCollector` built with the transformer in `secondary`.
     */
    override suspend fun collect(collector: ValueCollector) {
        val upstream = primary as UpstreamFlow?
        val transformCollector = TransformCollector(collector, secondary as Transformer?)
        upstream!!.collect(transformCollector)
    }

    override fun acquireNext(): ImageProxy? {
        return wrapImage(( primary as FrameReaderHandle).acquireNext())
    }

    /**
     * For type 16 it prints the owner's simple name and the collected entries, for example
     * "Owner{id=3, name=a}"; other types use the default `toString`.
     */
    override fun toString(): String {

        when(type){
            16 ->{
                val builder = StringBuilder(100)

                builder.append(secondary!!::class.java.simpleName).append('{')
                val arrayList = primary as ArrayList<*>
                val size = arrayList.size

                for (i in 0 until size) {
                    builder.append(arrayList[i] as String?)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }

                return builder.append('}').toString()
            }
            else -> {

                return super.toString()
            }
        }

    }

    /**
     * The shared cancelled flag is set before the scheduled future is cancelled with interruption,
     * and `primary` is cleared so later calls find no handle.
     */
    fun cancelTimeout() {
        val handle = primary as TimeoutHandle?
        if (handle != null) {
            (handle!!.cancelled as AtomicBoolean).set(true)
            (handle!!.future as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * A null frame returns null and leaves `secondary` untouched; otherwise the request's key and
     * its first tag value become the tags, which throws if `tagValues` is empty.
     */
    fun wrapImage(frame: ImageProxy?): SizedImageFrame?{
        return if(frame == null){
            null
        }else{
            val tags: CaptureTags
            if (secondary as TaggedRequest? == null) {
                tags = CaptureTags.EMPTY
            } else {
                val request = secondary as TaggedRequest?
                val pair = Pair<Any?, Any?>(request!!.tagKey, request!!.tagValues.get(0))

                val map = ArrayMap<String?, Any?>()
                map.put(pair.first as String?, pair.second)
                tags = CaptureTags(map)
            }
            // Clearing the request means later frames from this wrapper get `CaptureTags.EMPTY`.
            secondary = null
            val size = Size(frame!!.getWidth(), frame!!.getHeight())
            SizedImageFrame(frame, size, FrameInfoHolder(FrameInfo(null, tags, frame!!.imageInfo.timestamp)))

        }
    }

    /**
     * A priority-2 task is dropped while a priority-1 task heads the queue.
     */
    fun enqueue(task: PriorityTask) {
        val queue = (primary) as LinkedList<PriorityTask>

        val priority: Int = task.priority

        if (priority == 2) {
            val head = queue.peek()
            if (head != null && head!!.priority == 1) {
                return
            }
        }


        // A priority-3 task runs at once when the queue is empty and the caller is on the main
        // thread; every other task is posted to the handler inside a `TaskRunnable`.
        if (priority == 3 && queue.isEmpty() && Thread.currentThread() === Looper.getMainLooper().thread) {
            task.execute()
        }else{

            (secondary as Handler).post(TaskRunnable(7, this, task, false))
        }

    }

      fun getAfMode(): Int {

         // A missing key gives 1; camera2 modes 0 (off) and 5 (EDOF) give 2, 1 and 2 give 3, 3 and
         // 4 give 4, and any other mode is logged and gives 1.
         val mode = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_MODE) ?: return 1
         val intValue: Int = mode
         if (intValue == 0) {
             return 2
         } else if (intValue == 1) {
             return 3
         } else if (intValue == 2) {
             return 3
         } else if (intValue == 3) {
             return 4
         } else if (intValue == 4) {
             return 4
         } else if (intValue != 5) {
             Logger.error("C2CameraCaptureResult", "Undefined af mode: $mode")
             return 1
         } else return 2
      }





}

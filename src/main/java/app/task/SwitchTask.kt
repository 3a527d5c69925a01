/*
 * Wraps many small deferred actions in one Runnable: the integer kind picks a branch in run, which
 * casts target and argument to the types that branch expects and then acts on them. The branches
 * cover camera surface hand-offs, view and pager updates, batch entity writes, event logging,
 * one-time provider wiring and thread setup. All three fields are fixed at construction, so each
 * run repeats the same action. A kind outside 0 to 28 falls through to the thread-setup branch,
 * and a target or argument of the wrong type fails with a ClassCastException when it is cast.
 */
package app.task

import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.binding.AnimatedCardBinding
import app.binding.ExchangeBinding
import app.binding.GiftItemBinding3
import app.binding.GiftItemHolder
import app.binding.MultiTypeBinding
import app.binding.RankItemBinding
import androidx.camera.core.SurfaceRequest
import app.components.DeferredProvider
import app.components.LazyComponentSet
import app.config.ConfigHolder
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import app.dialog.preview.AgencyGiftPreviewDialog
import app.events.EventDispatcher
import app.events.model.DispatchEvent
import app.factory.MultiCallback
import ui.banner.ZoomCallback
import app.future.ZoomTask
import app.handler.StyledText
import com.google.android.material.tabs.TabLayout.Tab
import app.listener.NativeComponent
import app.listener.ProviderHandler
import app.listener.ResultListener
import app.live.LiveDataSource
import app.picker.BasePicker
import app.preview.PreviewSurfaceCallback
import app.room.RoomLevelDialog
import app.room.level.RoomTaskTabAdapter
import app.room.level.TaskTabDelegate
import app.share.WebShareFragment
import app.surface.DeferrableItem
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import app.ui.tabs.ExchangeFragment
import app.task4.TaskRunnable
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import app.utils.CommonUtils
import app.view.TextureSurfaceHolder
import com.nw.nawa.voice.business.medal.entity.MedalDetailEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskPayloadEntity
import com.nw.nawa.voice.weight.MarqueeTextView
import com.zhpan.bannerview.BannerViewPager
import io.objectbox.Cursor
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.r_2

/** Runs one of several deferred actions, selected by [kind], on [target] with [argument]. */
class SwitchTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val deferrable = target as DeferrableSurface; val stackTrace = argument as String
                // On success this returns early. On failure the captured stack trace is logged,
                // then the exception is rethrown; the closed flag and use count in the message are
                // each read under the surface's lock.
                try { deferrable.terminationFuture.get(); return } catch (e: Exception) { ConfigHolder.logError("DeferrableSurface", "Unexpected surface termination for $deferrable\nStack Trace:\n$stackTrace"); throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrable, deferrable.isClosed, deferrable.useCount), e) }
            }
            // Detaches the given observer adapter from the source's live data, which is cast to
            // MutableLiveData.
            1 -> ((target as LiveDataSource).liveData as MutableLiveData<*>).removeObserver(argument as ObserverAdapter)
            // The listener is called only while the observer's active flag is true, so a result
            // that arrives after deactivation is dropped.
            2 -> { val observer = target as ObserverAdapter; val result = argument as ObservedResult; if (observer.active.get()) { observer.listener.a(result.value) } }
            // The banner jumps to the page indexed by the medal's gear value, with no scroll
            // animation.
            3 -> ((target as MultiTypeBinding).secondChild as BannerViewPager<*>).setCurrentItem((argument as MedalDetailEntity).gear, false)
            4 -> (target as BasePicker).textView.setText(argument as CharSequence)
            // The completer is resolved with null first, and then the zoom future is cancelled
            // with interruption allowed.
            5 -> { val completer = target as ZoomCallback; val future = argument as ZoomTask
                completer.set(null); future.cancel(true) }
            6 -> (target as ExchangeFragment).showSoftInput((argument as ExchangeBinding).etAmount)
            // The processor takes the snapshot; its result completes the item's completer.
            7 -> (argument as DeferrableItem).let { Futures.propagate((target as DefaultSurfaceProcessor).snapshot(it.jpegQuality, it.rotationDegrees), it.completer) }
            // Cases 8, 9, 13 and 14 only forward a surface to a processor, on whichever thread
            // runs this task.
            8 -> (target as DefaultSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)
            9 -> (target as DefaultSurfaceProcessor).onInputSurface(argument as SurfaceRequest)
            // The consumer held in the reference is read when this runs, not when the task is
            // built, and it receives a request-close event for this surface output.
            10 -> { val callback = target as SurfaceOutput
                ((argument as AtomicReference<*>).get() as androidx.core.util.Consumer<androidx.camera.core.SurfaceOutput.Event>).accept(androidx.camera.core.SurfaceOutput.Event.of(androidx.camera.core.SurfaceOutput.Event.EVENT_REQUEST_CLOSE, callback)) }
            11 -> { val dialog = target as RoomLevelDialog
                val viewPager = argument as ViewPager2
                // Before initialization the pager is reset to page 0 without animation; afterwards
                // the dialog scrolls to its medal page.
                if (dialog.initialized) dialog.scrollToMedalPage()
                else viewPager.setCurrentItem(0, false) }
            // The tab index is read from the fragment when this runs, so a later change to
            // tabPosition is picked up.
            12 -> (target as ViewPager2).setCurrentItem((argument as WebShareFragment).tabPosition, false)
            13 -> (target as DualSurfaceProcessor).onInputSurface(argument as SurfaceRequest)
            14 -> (target as DualSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)
            15 -> { val taskTabDelegate = target as TaskTabDelegate; val tabHolder = argument as Tab
                (taskTabDelegate.pagerAdapter.value as RoomTaskTabAdapter).notifyItemChanged(tabHolder.position, RoomTaskPayloadEntity(1)) }
            16 -> { val giftItemHolder = target as GiftItemHolder
                val styledText = argument as StyledText
                (giftItemHolder.marqueeText as MarqueeTextView).apply { setText(styledText); isSelected = true } }
            17 -> { val binding = target as GiftItemBinding3
                val styledText = argument as StyledText
                (binding.marqueeText as MarqueeTextView).apply { setText(styledText); isSelected = true } }
            18 -> { val binding = target as AnimatedCardBinding
                val dialog = argument as AgencyGiftPreviewDialog
                val animSecondary = binding.animSecondary
                // The animation listener is detached, each worker that exists is flagged to stop,
                // and only then are the dialog's views hidden.
                animSecondary.setAnimListener(null)
                val animPlayer = animSecondary.player
                animPlayer.primaryWorker?.stopRequested = true
                animPlayer.secondaryWorker?.stopRequested = true
                AgencyGiftPreviewDialog.hideViews(dialog) }
            19 -> { val commonUtils = target as CommonUtils
                val entities = argument as List<*>?
                val entityInfo = commonUtils.getEntityInfo() as app.box.BoxInfo<Any?>
                // A null or empty list skips the cursor entirely, so nothing is opened or written.
                if (entities != null && entities.isNotEmpty()) {
                    val cursor = entityInfo.d() as Cursor<Any?>
                    // Each key is mapped through the cursor to an id, and that id is passed to the
                    // native delete; the finally call runs whether or not a delete throws.
                    try { for (key in entities) { val id = cursor.a(key); Cursor.nativeDeleteEntity(cursor.b, id) }
                        entityInfo.a(cursor) } finally { entityInfo.g(cursor) } } }
            20 -> { val commonUtils = target as CommonUtils
                val entities = argument as ArrayList<*>
                val entityInfo = commonUtils.getEntityInfo() as app.box.BoxInfo<Any?>
                // This mirrors case 19, but it passes each element to the cursor instead of
                // deleting by key, and it takes a non-null list.
                if (entities.isNotEmpty()) {
                    val cursor = entityInfo.d() as Cursor<Any?>
                    try { for (entity in entities) cursor.e(entity)
                        entityInfo.a(cursor) } finally { entityInfo.g(cursor) } } }
            21 -> { val token = argument as String; val buttonText = target as String
                // The event predicted for the tapped button is logged as a suggested event.
                InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(token, buttonText) }
            22 -> { val rankItemBinding = target as RankItemBinding
                val styledText = argument as StyledText
                (rankItemBinding.marqueeText as MarqueeTextView).apply { setText(styledText); isSelected = true } }
            // The index comes from a shared IntRef, so the value in use is the one it holds when
            // this runs.
            23 -> (target as BannerViewPager<*>).setCurrentItem((argument as kotlin.jvm.internal.Ref.IntRef).element, false)
            24 -> (target as EventDispatcher).dispatch(argument as DispatchEvent)
            25 -> { val optional = target as DeferredProvider; argument as NativeComponent
                // Any delegate other than EMPTY means a value was already provided, so a second
                // call throws before any state changes.
                if (optional.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: ProviderHandler? = null
                // The handler swap and the delegate store happen together under the provider's
                // lock; the handler is then invoked after the lock is released.
                synchronized(optional) {
                    handler = optional.handler
                    optional.handler = null
                    optional.delegate = argument
                }
                handler!!.handle(argument) }
            26 -> { val promise = target as LazyComponentSet; argument as NativeComponent
                synchronized(promise) {
                    // A null values set means the values have not been built yet, so the provider
                    // is queued; otherwise its value is fetched at once and added.
                    if (promise.values == null) {
                        promise.pendingProviders.add(argument)
                    } else {
                        promise.values.add(argument.get())
                    }
                } }
            // The request is passed straight to the preview view's own surface provider.
            27 -> (target as PreviewSurfaceCallback).previewView.also { (it as PreviewView).surfaceProvider.onSurfaceRequested(argument as SurfaceRequest) }
            28 -> { val surfaceNode = target as TextureSurfaceHolder; val request = argument as SurfaceRequest
                val current = surfaceNode.surfaceRequest
                // The stored request and result are cleared only when the stored request is the
                // same instance as the one being released, so a newer request is left alone.
                if (current != null && current === request) { surfaceNode.surfaceRequest = null; surfaceNode.surfaceResult = null }
                // The release listener fires at most once per registration, because it is cleared
                // right after it is called.
                surfaceNode.releaseListener?.let { it.onReleased(); surfaceNode.releaseListener = null } }
            else -> { val taskRunnable = target as TaskRunnable; val innerRunnable = argument as Runnable
                // Priority and the optional StrictMode policy apply to the current thread and are
                // not restored after the inner runnable finishes.
                Process.setThreadPriority(taskRunnable.priority); taskRunnable.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                innerRunnable.run() } }
    }

    /**
     * The arguments are swapped here: buttonText becomes target and token becomes argument, which
     * matches the casts in case 21.
     */
    constructor(token: String, buttonText: String) : this(21, buttonText, token)
}

/*
 * Gathers several unrelated roles in one class, with the role chosen by the constructor. These
 * roles are digital zoom through a centered sensor crop, adapting appcompat action modes to a
 * framework ActionMode.Callback, buffering session messages before a coroutine sends them, loading
 * further pages of a history row's child list, and fading an overlay. The loosely typed fields
 * state, subject, pending and extra mean something different in each role. Most methods cast them
 * to their own role's types, so those methods work only on an instance built by the matching
 * constructor. In the zoom role, setZoomRatio stores the crop and callback, applyCropRegion writes
 * that crop into capture requests, onCaptureCompleted resolves the callback once a result carries
 * the crop, and reset aborts it.
 */
package app.valnoto.history

import androidx.appcompat.view.ActionMode.Callback
import actionmode.ActionModeHolder
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Message
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewStub
import android.widget.FrameLayout
import app.binding.BadgeBinding2
import app.binding.ValnoToHistoryBinding
import app.valnoto.ValnoToApi
import app.taltenor.ValnoToHistoryDialog
import app.room.event.VoiceRoomFragment
import app.task.CameraStateException
import cameracompat.ActionRunnable
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import capture.RequestOptionsBuilder
import androidx.collection.SimpleArrayMap
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import kotlin.coroutines.CoroutineContext
import future.ResultCompleter
import app.context.CoroutineLauncher
import menu.ActionModeMenu
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem
import messaging.SessionMessageHandler
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import sending.SessionSendCoroutine
import app.room2.CaptureResultListener
import java.util.concurrent.LinkedBlockingDeque

/**
 * Shared implementation for several roles: crop-region zoom, action mode callback wrapping,
 * session message queueing, lucky bag page loading and overlay fading. Each constructor sets
 * up the fields for one role.
 */
class CameraZoomHelper : OnRefreshLoadMoreListener, Callback, CaptureResultListener {
    /**
     * Depends on the role: the fragment in the view-stub role, the Context in the action-mode
     * role, the item binder in the paging role, and in the zoom role the current crop Rect that
     * applyCropRegion and getCropRegion read.
     */
    @JvmField
    var state: Any? = null

    /**
     * The main constructor input: the ViewStub, the camera characteristics, the history entity,
     * the CoroutineContext, or the framework ActionMode.Callback that wrapped calls are forwarded
     * to.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var pending: Any? = null

    /**
     * Depends on the role: the menu-wrapper cache, the message handler, the list binding, or in
     * the zoom role the crop Rect still waiting for confirmation in onCaptureCompleted.
     * fadeOutOverlay reads it as an overlay binding.
     */
    @JvmField
    var extra: Any? = null

    companion object {

        // Newest message with the given code, or null when there is none.
        @JvmStatic
        fun findLatestByWhat(client: CameraZoomHelper, messages: ArrayList<Message>, what: Int): Message? {
            // When several messages share the newest getWhen, the first of them in list order
            // wins, because maxByOrNull keeps the first maximum. For example, code 5 at times 100
            // and 300 gives the one at 300.
            return messages
                .filter { it.what == what }
                .maxByOrNull { it.getWhen() }
        }
        /**
         * Log tag for the queue messages written by enqueueMessage.
         */
        private val TAG = "SessionLifecycleClient"
        /**
         * Capacity of the message deque. Once 20 messages are queued, offer fails and
         * enqueueMessage drops the new one.
         */
        private val DEFAULT_QUEUE_SIZE = 20
    }

    /**
     * View-stub role; only subject and state are set.
     */
    constructor(
        stub: ViewStub,
        fragment: VoiceRoomFragment
    ) {
        this.subject = stub
        this.state = fragment
    }

    /**
     * Zoom role. Null state and extra mean no crop has been requested, so getCropRegion reports
     * the full active array and applyCropRegion leaves requests unchanged.
     */
    constructor(
        characteristics: CameraCharacteristicsCompat
    ) {
        this.state = null
        this.extra = null
        this.subject = characteristics
    }

    /**
     * Paging role for one history row: onLoadMore changes this entity and sends the next page to
     * this adapter and binding.
     */
    constructor(
        entity: ValnoToHistoryEntity,
        binder: ValnoToHistoryItemBinder,
        adapter: ChildItemAdapter,
        binding: ValnoToHistoryBinding
    ) {
        this.subject = entity
        this.state = binder
        this.pending = adapter
        this.extra = binding
    }

    /**
     * Message role: a deque bounded at 20 buffers messages until flushWithMessage drains it, and
     * the handler is given this helper.
     */
    constructor(
        context: CoroutineContext
    ) {
        this.subject = context
        this.pending = LinkedBlockingDeque<Message>(DEFAULT_QUEUE_SIZE)
        this.extra = SessionMessageHandler(1, this)
    }

    /**
     * Action-mode role: the list caches one holder per appcompat mode and the map caches one menu
     * wrapper per menu, so every callback sees the same wrapper objects.
     */
    constructor(
        context: Context,
        callback: ActionMode.Callback
    ) {
        this.state = context
        this.subject = callback
        this.pending = ArrayList<ActionModeHolder?>()
        this.extra = SimpleArrayMap<Menu, Menu>(0)
    }

    /**
     * Fades the overlay container to transparent over 200 ms and runs an ActionRunnable on the
     * overlay when the animation ends. Does nothing when extra is null.
     */
    fun fadeOutOverlay() {
        val overlay = this.extra as BadgeBinding2? ?: return
        val target = overlay.container as FrameLayout
        target.animate()
            .setDuration(200L)
            .alpha(0f)
            .withEndAction(ActionRunnable(3, overlay))
            .start()
    }


    /**
     * Finds the holder by reference identity and skips null slots, so every callback for the same
     * mode passes the same holder to the framework callback. Only a mode not seen before gets a
     * new holder, which is appended to the list.
     */
    fun wrapActionMode(mode: androidx.appcompat.view.ActionMode): ActionModeHolder {
        val wrappedActionModes = this.pending as ArrayList<ActionModeHolder?>
        val size = wrappedActionModes.size

        var index = 0
        while (index < size) {
            val wrapped = wrappedActionModes[index]
            if (wrapped != null && wrapped.wrappedMode === mode) {
                return wrapped
            }
            ++index
        }

        val ctx = this.state as Context
        val wrapped = ActionModeHolder(ctx, mode)
        wrappedActionModes.add(wrapped)
        return wrapped
    }


    /**
     * Moves to the next page before fetching, so a row at pageNo 1 requests page 2. The entity is
     * the row's own item, so the new page number stays on it for later binds and loads.
     */
    override fun onLoadMore(layout: RefreshLayout) {

        val entity = this.subject as ValnoToHistoryEntity
        entity.pageNo = entity.pageNo + 1

        val binder = this.state as ValnoToHistoryItemBinder

        val id = entity.redPacketId
        val no = entity.pageNo

        val adapter = this.pending as ChildItemAdapter
        val binding = this.extra as ValnoToHistoryBinding

        val refreshLayout = binding.refreshLayout
        val view = binding.layoutEmpty.root

        ValnoToApi.fetchDetail(binder.host, id, no, ListLoadCallback(no, refreshLayout, view, adapter, binder, id, 1))

    }


    /**
     * offer never blocks. When the deque already holds 20 messages it returns false, and the
     * message is lost with only a log line.
     */
    fun enqueueMessage(message: Message) {
        val deque = this.pending as LinkedBlockingDeque<Message>
        if (deque.offer(message)) {
            val text = "Queued message ${message.what}. Queue size ${deque.size}"
            Log.d(TAG, text)
            return
        }
        Log.d(TAG, "Failed to enqueue message ${message.what}. Dropping.")
    }


    /**
     * drainTo empties the deque in queue order, and the new message (code what, both arguments 0)
     * goes last, so it is sent after everything buffered. Sending runs in a coroutine launched on
     * a scope built from the constructor's CoroutineContext.
     */
    fun flushWithMessage(what: Int) {
        val messages = ArrayList<Message>()
        val deque = this.pending as LinkedBlockingDeque<Message>
        deque.drainTo(messages)
        val m = Message.obtain(null, what, 0, 0)
        messages.add(m)
        val context = this.subject as CoroutineContext
        val scope = CoroutineLauncher.scopeOf(context)

        CoroutineLauncher.launch(scope, null, SessionSendCoroutine(this, messages, null, 8), 3)
    }

    /**
     * Resolves the pending zoom callback only when the request behind this result used exactly the
     * crop stored by setZoomRatio. Results carrying an older crop, or no crop, are ignored.
     * Clearing pending and extra afterwards makes the callback fire once.
     */
    override fun onCaptureCompleted(result: TotalCaptureResult) {
        val observer = pending as ResultCompleter? ?: return
        val crop = result.request?.get(CaptureRequest.SCALER_CROP_REGION)
        val scratch = extra as Rect? ?: return

        if (!scratch.equals(crop)) return

        observer.onResult(null)
        pending = null
        extra = null
    }

    /**
     * Converts the appcompat mode and menu to framework types before forwarding. The menu wrapper
     * is cached per menu so create and prepare hand out the same wrapper; the menu must be an
     * ActionModeMenu or the cast throws.
     */
    override fun onCreateActionMode(
        mode: androidx.appcompat.view.ActionMode,
        menu: Menu
    ): Boolean {
        val callback = this.subject as ActionMode.Callback
        val holder = this.wrapActionMode(mode)
        val menus = this.extra as SimpleArrayMap<Menu, Menu>
        var translated = menus.get(menu)
        if (translated == null) {
            val ctx = this.state as Context
            val copy = menu as ActionModeMenu
            translated = MenuWrapperICS(ctx, copy)
            menus.put(menu, translated)
        }
        return callback.onCreateActionMode(holder, translated)
    }

    /**
     * A missing value or one below 1 falls back to 1, so the range never starts under no zoom. For
     * example, 0.5 gives 1 and 4.0 gives 4.0.
     */
    override fun getMaxZoom(): Float {
        val maxZoom =
            (this.subject as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float? ?: return 1f
        if (maxZoom < 1f) return 1f
        return maxZoom
    }

    /**
     * 1 matches the full active array that getCropRegion returns when no crop is set.
     */
    override fun getMinZoom(): Float {
        return 1f
    }

    /**
     * Same mode and menu conversion as onCreateActionMode, sharing its caches.
     */
    override fun onPrepareActionMode(
        mode: androidx.appcompat.view.ActionMode,
        menu: Menu
    ): Boolean {
        val callback = this.subject as ActionMode.Callback
        val holder = this.wrapActionMode(mode)
        val menus = this.extra as SimpleArrayMap<Menu, Menu>
        var translated = menus.get(menu)
        if (translated == null) {
            val ctx = this.state as Context
            val copy = menu as ActionModeMenu
            translated = MenuWrapperICS(ctx, copy)
            menus.put(menu, translated)
        }
        return callback.onPrepareActionMode(holder, translated)
    }

    /**
     * Builds a crop centered in the active array, with each side divided by zoom. A 4000x3000
     * array at zoom 2 gives a 2000x1500 crop at left 1000, top 750, that is Rect(1000, 750, 3000,
     * 2250). Zoom 1 gives the whole array.
     */
    override fun setZoomRatio(zoom: Float, callback: ResultCompleter) {
        val sensorSize =
            (this.subject as CameraCharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        val cropWidth = sensorSize.width() / zoom
        val cropHeight = sensorSize.height() / zoom
        val left = (sensorSize.width() - cropWidth) / 2f
        val top = (sensorSize.height() - cropHeight) / 2f

        this.state = Rect(left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt())
        // A caller still waiting is failed first, so it is not left waiting after its crop is
        // replaced.
        val listener = pending as ResultCompleter?
        if (listener != null) {
            listener.onError(CameraStateException("There is a new zoomRatio being set"))
        }
        // extra keeps the requested crop for onCaptureCompleted to match, while state is what
        // applyCropRegion sends; both are the same Rect.
        extra = state as Rect
        pending = callback
    }

    /**
     * Returns the requested crop, or the full active array while none is set (after construction
     * or reset).
     */
    override fun getCropRegion(): Rect {
        val cropRegion = this.state as Rect?
        if (cropRegion != null) {
            return cropRegion
        }
        val activeArraySize =
            (this.subject as CameraCharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        return activeArraySize
    }

    /**
     * Uses the cached holder, so the framework callback sees the same mode object it saw in
     * onCreateActionMode.
     */
    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        val callback = this.subject as ActionMode.Callback
        val wrapped = this.wrapActionMode(mode)
        callback.onDestroyActionMode(wrapped)
    }

    /**
     * Unlike menus, item wrappers are not cached: each click gets a new MenuItemWrapperICS, and
     * the item must be a SupportMenuItem.
     */
    override fun onActionItemClicked(
        mode: androidx.appcompat.view.ActionMode,
        item: MenuItem
    ): Boolean {
        val callback = this.subject as ActionMode.Callback
        val wrapped = this.wrapActionMode(mode)
        val translatedItem = MenuItemWrapperICS(
            this.state as Context,
            item as SupportMenuItem)

        return callback.onActionItemClicked(wrapped, translatedItem)
    }

    /**
     * Drops the crop so later requests go out uncropped and getCropRegion reports the full array.
     * Then fails any waiting zoom callback with an error instead of leaving it unresolved.
     */
    override fun reset() {
        extra = null
        state = null

        val listener = pending as ResultCompleter?
        if (listener != null) {
            val error = CameraStateException("Camera is not active.")
            listener.onError(error)
            pending = null
        }
    }

    /**
     * Left empty; the history binder turns refresh off on this layout, so only load-more events
     * arrive.
     */
    override fun onRefresh(event: RefreshLayout) {
    }

    /**
     * Adds the crop only when one is set; otherwise the builder keeps whatever crop it already
     * has.
     */
    override fun applyCropRegion(builder: RequestOptionsBuilder) {
        (state as Rect?)?.let { builder.set(CaptureRequest.SCALER_CROP_REGION, it) }
    }


}

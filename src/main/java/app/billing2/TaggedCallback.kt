/*
 * Funnels many unrelated framework callbacks through one object: the int tag chosen at
 * construction picks a branch, and target is cast to the host type that branch expects. Camera
 * capture futures, image-reader arrivals, list item clicks, window insets, product-detail
 * responses and a task completion each enter through their own interface method. In
 * onImageAvailable, attachCompleter, onItemClick and onApplyWindowInsets the tag selects the
 * branch and any unmatched tag falls to the else branch, so a target that does not fit its tag
 * fails with ClassCastException at the cast. The remaining methods ignore tag and cast target
 * directly.
 */
package app.billing2

import actions.DeferredAction
import util.ActivityStack
import app.adapter.BaseBindingAdapter
import adapter.OnItemClickListener
import app.dialog.DialogUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import capture.AePreCaptureTask
import capture.CameraController
import capture.CompleterCallback
import capture.ListenerRunnable
import capture.PostCaptureTask
import capture.RequestCompleteListener
import capture.ResultListener
import capture.ResultWaitTask
import capture.ZslControl
import app.collection.CollectionUtils
import app.collections.ListUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.session.b.h_2
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.setting.entity.SettingEntity
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import com.nw.nawa.voice.business.svip.entity.SelectYearEntity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import concurrent.FutureCompleter
import concurrent.FutureResolver
import app.common.dialog.ConfirmDialog
import flash.FlashCallback
import futures.AsyncTransformer
import futures.ImmediateFuture
import futures.TimeoutFuture
import futureutils.FutureUtils
import androidx.core.graphics.Insets
import image.QueuedImageReader
import imaging.CaptureRequestSubmitter
import imaging.ImageAvailableListener
import imaging.ImageReaderSource
import insets.InsetsDispatcher
import insets.InsetsHolder
import itemlist.ItemListFragment
import listenable.ResultFuture
import app.util.Logger
import app.util.ResourceUtils
import ludo.LudoGameListFragment
import app.music.scan.MusicListFragment
import app.music.scan.MusicPlayer
import panel.PanelFragment
import app.chat.ProductQueryCallback
import picker.OptionPicker
import app.event.dispatch.PopupHelper
import app.room.ui4.RoomSeatController
import runnables.DispatchRunnable
import seat.ui.SeatUIEntity
import adapter.SettingAdapter
import settings.ModeDialog
import settings.OptionsDialog
import app.settings.SettingAccountFragment
import app.mall.mine.MallMineFragment
import app.mall.mine.MallSecondFragment
import app.util.AppUtils
import statusbar.StatusBarWatcher
import app.svip3.SVipRewardChangeDialog
import app.svip3.SelectYearDialog
import app.svip3.SVipPreviewDialog
import svip.SVipFragment
import svip.SVipRewardFragment
import app.luckywheel.ActionTask
import tasks.TaskCompleteListener
import tasks.TaskResult
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.common.Logger2
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.R

/**
 * 按 tag 分发的多用途回调
 * target 为各分支所需的宿主对象
 */
class TaggedCallback(
    @JvmField val tag: Int,
    @JvmField val target: Any?
) : OnItemClickListener,
    TaskCompleteListener, FutureResolver,
    AsyncTransformer, ImageAvailableListener,
    OnApplyWindowInsetsListener, com.android.billingclient.api.ProductDetailsResponseListener,
    com.netease.nimlib.p.f_2.b_2, com.netease.nimlib.net.a.d.b_2.a_2 {

    // 固定为 tag 10，task 参数不参与
    constructor(task: ResultWaitTask, submitter: CaptureRequestSubmitter) : this(10, submitter)

    /**
     * Tag 14 feeds the ZSL ring buffer with the newest frame, and every other tag hands the source
     * to a QueuedImageReader.
     */
    override fun onImageAvailable(imageProxy: ImageReaderSource) {
        when(tag) {
            14 -> {
                val impl = target as ZslControl
                try {
                    val img = imageProxy.acquireLatestImage()
                    // A null image means no frame was ready, so nothing is enqueued.
                    if (img != null) {
                        impl.ringBuffer.enqueue(img)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from acquiring is logged and the frame is dropped,
                    // so it never reaches the image reader's caller.
                    Logger.debug("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
                }
            }
            else -> {
                val imgReader = target as QueuedImageReader
                // The pending count is raised under the reader's lock before readImage runs, so
                // the increment is in place before the read begins.
                synchronized(imgReader.lock) { imgReader.pendingCount++ }
                imgReader.readImage(imageProxy)
            }
        }
    }
    /**
     * A true input installs a one-shot capture-result listener and returns its future wrapped in a
     * timeout; false or null returns an already-finished null future and registers nothing.
     */
    override fun apply(input: Any?): ResultFuture {
        val task = target as ResultWaitTask
        val enabled = input as Boolean?
        if (enabled == true) {
            val duration = task.timeoutNanos
            val executorMainThread = task.scheduler
            val cameraOperation = task.cameraController
            val checker = h_2(25)
            // Truncating conversion, e.g. 1_000_000_000 ns becomes 1000 ms and 1_500_000 ns
            // becomes 1 ms.
            val millis = TimeUnit.NANOSECONDS.toMillis(duration)
            val listener = ResultListener(checker)
            cameraOperation.addCaptureResultListener(listener)
            val removeTask = ListenerRunnable(1, cameraOperation, listener)
            val handle = cameraOperation.executor
            val future = listener.future
            // The removal runnable runs on the camera executor once the listener's future
            // completes, so the listener is unregistered after its result arrives instead of
            // staying attached to the controller.
            future.delegate.addListener(handle, removeTask)
            return FutureUtils.wrap(TimeoutFuture(future, executorMainThread, millis, 0))
        } else {
            return ImmediateFuture.NULL_FUTURE
        }
    }
    /**
     * Each branch hands the completer to a component that resolves it later, except tag 9, which
     * resolves it at once. The returned string is a label for the pending operation; tag 10 is the
     * path the secondary constructor selects.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        when(tag) {
            6 -> {
                val controller = target as CameraController
                // The completer is posted with the controller to its executor, so this method
                // returns the label before that work runs.
                controller.executor.execute(DispatchRunnable(25, controller, completer))
                return "updateSessionConfigAsync"
            }
            8 -> {
                val preCaptureTask = target as AePreCaptureTask
                preCaptureTask.camera.aeControl.triggerPrecapture(completer)
                // The flag is set only after triggerPrecapture has been handed the completer.
                preCaptureTask.pipelineState.precaptureTriggered = true
                return "AePreCapture"
            }
            9 -> {
                val postCaptureTask = target as PostCaptureTask
                postCaptureTask.camera.captureControl.reset()
                // Completing with null right after the reset means callers get an already-finished
                // future.
                completer.set(null)
                return "invokePostCaptureFuture"
            }
            10 -> {
                val submitter = target as CaptureRequestSubmitter
                submitter.submit(CompleterCallback(completer, 0))
                return "submitStillCapture"
            }
            12 -> {
                val listener = target as ResultListener
                listener.completer = completer
                return "waitFor3AResult"
            }
            13 -> {
                val reference = target as AtomicReference<Any?>
                // The completer is wrapped in a FlashCallback and published through the shared
                // reference instead of being completed here.
                reference.set(FlashCallback(1, completer))
                return "OnScreenFlashUiApplied"
            }
            else -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[$listener]"
            }
        }
    }
    /**
     * Dispatches a list click by tag. Tags 5 and 24 forward baseAdapter with !!, so those branches
     * need a non-null adapter.
     */
    override fun onItemClick(baseAdapter: BaseBindingAdapter?, view: View, position: Int) {
        when(tag) {
            1 -> {
                val picker = target as OptionPicker
                val optionAdapter = picker.adapter
                // An out-of-range position or a null entry gives null, and the selected value
                // falls back to 0.
                val data = ListUtils.getOrNull(position, optionAdapter.items) as Int?
                picker.selectedValue = data ?: 0
                // The old selected row is notified before selectedPosition is overwritten so both
                // the previous and the new row redraw.
                optionAdapter.notifyItemChanged(optionAdapter.selectedPosition)
                optionAdapter.selectedPosition = position
                optionAdapter.notifyItemChanged(position)
            }
            4 -> {
                val repository = target as RoomSeatController
                val listWrapper = repository.adapter.getItem(position) as SeatUIEntity?
                if (listWrapper != null) {
                    // The event carries the seat's own position field, not the adapter position
                    // that was clicked.
                    val seadId = listWrapper.position
                    val eventRoomClickSeat = com.nw.nawa.voice.business.room.event.EventRoomClickSeat(seadId)
                    LiveEventBus.get(com.nw.nawa.voice.business.room.event.EventRoomClickSeat::class.java).post(eventRoomClickSeat)
                }
            }
            5 -> {
                val panel = target as PanelFragment
                PanelFragment.onPanelItemClick(panel, baseAdapter!!, view, position)
            }
            15 -> {
                val fragment = target as LudoGameListFragment
                val entity = fragment.gameAdapter.getItem(position) as com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity?
                if (entity != null && entity.roomUid != RoomStateManager.getRoomOwnerUid()) {
                    val style = ConfirmDialog.DEFAULT_GRAVITY
                    DialogUtils.showConfirm(ResourceUtils.getString(R.string.ludo_leave_room_confirm, null), null, null, null, DeferredAction(19, entity), 62)
                }
            }
            16 -> {
                val laViewModel = target as SettingAccountFragment
                val adapter = laViewModel.adapter.value as SettingAdapter
                val settingEntity = adapter.getItem(position) as SettingEntity?
                if (settingEntity != null) {
                    // Only setting tags 7, 8, 20 and 21 open a dialog, and any other tag is
                    // ignored. Tags 20 and 21 share ModeDialog and differ only in mode 1 or 2.
                    when (settingEntity.tag) {
                        7 -> {
                            val dialog = ConfirmDialog(laViewModel.requireActivity())
                            // The account dialog is shown without a cancel button.
                            dialog.showCancel = false
                            laViewModel.showDialog(dialog)
                        }
                        8 -> {
                            laViewModel.showDialog(OptionsDialog())
                        }
                        20 -> {
                            val dialog = ModeDialog()
                            dialog.mode = 1
                            laViewModel.showDialog(dialog)
                        }
                        21 -> {
                            val dialog = ModeDialog()
                            dialog.mode = 2
                            laViewModel.showDialog(dialog)
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as MallMineFragment
                val listWrapper = fragment.adapter.getItem(position) as ShopEntity?
                if (listWrapper != null) {
                    val goodsAdapter = fragment.adapter
                    val iterator = goodsAdapter.items.iterator()
                    var index = 0
                    // Keeps at most one item selected: the loop clears the first other selected
                    // item it finds and stops there, then the clicked item is toggled.
                    while (iterator.hasNext()) {
                        val next = index + 1
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val other = iterator.next() as ShopEntity
                        if (index != position && other.isSelect) {
                            other.isSelect = false
                            goodsAdapter.notifyItemChanged(index, false)
                            break
                        }
                        index = next
                    }
                    listWrapper.isSelect = !listWrapper.isSelect
                    fragment.adapter.notifyItemChanged(position, listWrapper.isSelect)
                    // fatherPage (the item type) decides which id field identifies the item, and an
                    // unknown type gives -1.
                    val goodsId = when (fragment.fatherPage) {
                        6 -> listWrapper.id
                        5 -> listWrapper.floatingScreenId
                        2 -> listWrapper.chatBubbleId
                        1 -> listWrapper.headwearId
                        0 -> listWrapper.carId
                        3 -> listWrapper.soundWaveId
                        else -> -1
                    }
                    // Deselecting sends -1 instead of the id, e.g. toggling off a headwear on page
                    // 1 passes -1 rather than headwearId.
                    AppUtils.useCosmeticItem(fragment.viewLifecycleOwner, fragment.fatherPage, if (listWrapper.isSelect) goodsId else -1) { DeferredAction(21, listWrapper).invoke() }
                }
            }
            18 -> {
                val previewFragment = target as MallSecondFragment
                // Positions at or past the item count are ignored, since items[position] would
                // throw.
                if (previewFragment.adapter.items.size > position) {
                    val previewAdapter = previewFragment.adapter
                    val iterator = previewAdapter.items.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val next = index + 1
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val other = iterator.next() as ShopEntity
                        if (index != position && other.isSelect) {
                            other.isSelect = false
                            previewAdapter.notifyItemChanged(index, false)
                            break
                        }
                        index = next
                    }
                    val item = previewFragment.adapter.items[position] as ShopEntity
                    item.isSelect = !item.isSelect
                    previewFragment.adapter.notifyItemChanged(position, item.isSelect)
                    // shopEntity is cleared when the item is toggled off.
                    previewFragment.shopEntity = if (item.isSelect) item else null
                    previewFragment.updateView()
                }
            }
            22 -> {
                val musicFragment = target as MusicListFragment
                if (musicFragment.adapter.items.size > position) {
                    val dataEntities = musicFragment.adapter.items[position] as MusicDBEntity
                    val listData = musicFragment.adapter.items as List<MusicDBEntity?>
                    var index = 0
                    // Stays -1 when nothing is playing, so any click starts playback of the
                    // clicked track.
                    var currentPosition = -1
                    val iterator = listData.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next()!!.isPlaying()) {
                            currentPosition = index
                            break
                        }
                        index++
                    }
                    // Clicking the track already playing toggles play and pause; clicking any
                    // other track starts that one.
                    if (currentPosition == position) {
                        MusicPlayer.togglePlayPause()
                    } else {
                        MusicPlayer.play(dataEntities)
                    }
                }
            }
            24 -> {
                val listFragment = target as ItemListFragment
                ItemListFragment.onListItemClick(listFragment, baseAdapter!!, view, position)
            }
            26 -> {
                val popup = target as SelectYearDialog
                val entity = popup.listAdapter.getItem(position) as SelectYearEntity?
                if (entity != null) {
                    // yearPicker may be null, in which case the dialog is still dismissed without
                    // reporting a year.
                    popup.yearPicker?.invoke(entity.year)
                    popup.dismiss()
                }
            }
            27 -> {
                val fragment = target as SVipFragment
                val rewardLevel = SVipPreviewDialog.DEFAULT_FLAG
                // The popup level is the page index + 1, e.g. index 0 shows level 1.
                val index = fragment.currentPosition + 1
                val activity = ActivityStack.topActivity()!!
                val dialog = SVipPreviewDialog(activity)
                // The clicked position selects the dialog's page, while the year comes from the
                // fragment's current page.
                dialog.pageIndex = position
                dialog.year = index
                PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
            }
            else -> {
                val fragment = target as SVipRewardFragment
                val item = ListUtils.getOrNull(position, fragment.adapter.items) as SVipRewardEntity?
                if (item == null || item.leftCount <= 0) return
                val rewardLevel = SVipRewardChangeDialog.ZERO_INDEX
                val successCallback = ActionTask(7, fragment, item)
                val aopActivity = ActivityStack.topActivity()
                // Without a top activity no dialog is shown and the ActionTask is never used.
                if (aopActivity != null) {
                    val dialog = SVipRewardChangeDialog(aopActivity)
                    dialog.reward = item
                    dialog.dialogHelper = successCallback
                    PopupHelper.showPopupWithOptions(aopActivity, dialog, false, false, false, 60)
                }
            }
        }
    }
    /**
     * Response code 0 is the billing client's OK; only then with a non-empty list is each product
     * cached in BillingHelper.pendingRequests by productId, and a repeated id overwrites the
     * earlier entry.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        val callback = target as ProductQueryCallback
        if (billingResult.responseCode == 0 && !list.isEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val product = iterator.next() as ProductDetails
                BillingHelper.pendingRequests[product.productId] = product
            }
        }
        // The callback is told the code, debug message and product count on every response,
        // failure included.
        callback.onResult(billingResult.responseCode, billingResult.debugMessage, list.size)
    }
    /**
     * The TaskResult is not inspected, so the deferred action runs whether or not the task
     * succeeded.
     */
    override fun onComplete(task: TaskResult) {
        val invokeProvider = target as DeferredAction
        Logger2.log(5, "GoogleLoginManager", "Google logout!")
        invokeProvider.invoke()
    }
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when(tag) {
            19 -> {
                val dispatcher = target as InsetsDispatcher
                val cancelMark = dispatcher.listeners
                // Per-side maximum of system bars and tappable element insets, e.g. system bars
                // top 24 bottom 0 and tappable top 0 bottom 48 give top 24 bottom 48.
                val statusBars = Insets.max(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()),
                    insets.getInsets(WindowInsetsCompat.Type.tappableElement())
                )
                val lastProgressLevel = Insets.max(
                    insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()),
                    insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
                )
                // Listeners are notified only when either the visible or the ignoring-visibility
                // value differs from the stored one, so repeated identical insets cause no
                // callbacks.
                if (statusBars != dispatcher.insets || lastProgressLevel != dispatcher.insetsIgnoringVisibility) {
                    dispatcher.insets = statusBars
                    dispatcher.insetsIgnoringVisibility = lastProgressLevel
                    // Walking from the last index down means a listener that removes itself from
                    // the list during onInsetsChanged does not cause the next one to be skipped.
                    for (i in (cancelMark.size - 1) downTo 0) {
                        val listener = cancelMark[i] as InsetsHolder
                        listener.insets = statusBars
                        listener.insetsIgnoringVisibility = lastProgressLevel
                        listener.onInsetsChanged()
                    }
                }
            }
            else -> {
                val listener = target as StatusBarWatcher
                val statusBarTopHeight = insets.stableInsetTop
                val base = listener.host
                // The host's status bar height is updated and logged only when the stable top
                // inset changes.
                if (base.statusBarHeight != statusBarTopHeight) {
                    Logger2.log(4, base.getLogTag(), "System--StatusBar---old-" + "(${base.statusBarHeight}),new-(${statusBarTopHeight})" + ")")
                    base.statusBarHeight = statusBarTopHeight
                }
            }
        }
        // The insets are returned unchanged, so they are not consumed and child views still
        // receive them.
        return insets
    }
    override fun onResponse(orderId: String?, code: Int, desc: Throwable?) {
        val tencentVerificator = target as com.netease.nimlib.abtest.c_2
        com.netease.nimlib.abtest.c_2.e(tencentVerificator, orderId, code, desc)
    }
    override fun transform(data: Any?): Any? {
        val fetcher = target as com.netease.nimlib.abtest.a.b_2
        return com.netease.nimlib.abtest.c_2.b(fetcher, data as com.netease.nimlib.abtest.a.d_2?)
    }
}

/*
 * Drives several unrelated room screens through one class: each constructor sets `kind` and fills
 * the seven untyped slots (`root`, `holder`, `header`, `queue`, `flag`, `binding`, `extra`) with
 * its own objects, and each method casts those slots to the types it expects. For kind 13,
 * `enqueueGift` offers a gift into a priority queue and `playNextGift` polls one at a time behind
 * an `AtomicBoolean`. On first use it inflates the `ViewStub` into a `BadgeBinding2`, then plays
 * the MP4 or SVGA; `hideGiftView` clears the flag and moves on. Kind 16 wires a bottom bar's
 * buttons and room events, kind 15 deduplicates keys, kind 0 prepares window parameters, and
 * `get()` assembles a `BadgeBinding2` from providers.
 */
package app.binding.apply

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventCombHide
import com.nw.nawa.voice.business.room.event.EventRoomSeatNumChange
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomSeatLayoutManager
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.global.EventLuckyWheelClose
import com.nw.nawa.voice.global.EventLuckyWheelCreate
import com.nw.nawa.voice.global.EventLuckyWheelExpire
import com.nw.nawa.voice.global.EventLuckyWheelOver
import com.nw.nawa.voice.global.EventLuckyWheelShowWinner
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.weight.CircleProgressView
import com.nw.nawa.voice.weight.NestedRecyclerViewX
import com.nw.nawa.voice.weight.StrokedTextView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.zhpan.bannerview.BannerViewPager

import anim2.AnimPlayerHelper
import app.agora.AgoraManager
import app.agora.AudioEffectTask
import app.banner.BannerBinding
import app.binding.BadgeBinding2
import app.ui.base.BindingFragment
import app.cache.SeenCache
import app.click.AvatarItemBinding
import app.clock.IdGenerator
import app.clock.LazyFactory
import app.clock.TimeProvider
import app.views.CombViews
import app.compare.ComparatorWrapper
import app.config.ConfigLoader
import app.config.ConfigSource
import app.event.dispatch.EventDispatcher
import app.event.dispatch.PopupHelper
import app.ext.ViewEventExt
import app.factory.InstanceFactory
import app.floating.AnimatorUpdateHandler
import app.gift.GiftAnimHelper
import app.gift3.DismissAction
import app.gift3.GiftAnimAction
import app.gift3.ParamActionCallback
import app.gift3.TimedTaskRunner
import app.handler.MainHandlerQueue
import app.inject.ProviderWrapper
import app.json.AppDispatchers
import app.luckywheel.AppConfig
import app.luckywheel.LuckyWheelDialog
import app.luckywheel.LuckyWheelWinnerDialog
import app.misc.ValueSupplier
import app.model.ModelSource
import app.net.NetworkClient
import prefs.PreferenceStore
import app.render.RenderOption
import app.render.RenderTask
import app.report.ErrorReporter
import app.room.callback.RoomStateManager
import app.room.control.RoomBindingHolder
import app.room.control.RoomControlClickListener
import app.room.control.RoomEventObserver
import app.room.dialog.RoomModeDialog
import app.room.event.VoiceRoomFragment
import app.seen.SeenRepository
import app.seen.SeenSet
import app.seen.SeenStore
import app.select.KeySelector
import app.storage.StorageSource
import app.svga.SvgaHelper
import app.task.QueuedRunnable
import app.session.UserSession
import app.view.ViewFinder
import java.util.Timer
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import org.libpag.PAGView

class RoomGiftOverlay : ViewBinding, InstanceFactory {
    // Selects how the generic slots below are interpreted
    @JvmField
    val kind: Int

    /**
     * Kind 13 stores the `BindingFragment` handed to `GiftAnimHelper`, kind 15 the name string,
     * and kind 0 the `roundTv` text view. `hideComboView` and `animateCombProgress` read it as
     * `CombViews`.
     */
    @JvmField
    var header: Any? = null

    /**
     * Read by `getRoot`, which casts it to `FrameLayout` for kind 6 and `ConstraintLayout` for
     * every other kind. Kind 13 and 14 keep the `ViewStub` here, and kind 16 keeps the
     * `BadgeBinding2` that the seat methods use.
     */
    @JvmField
    var root: Any? = null

    /**
     * Kind 13 keeps the inflated gift layer here; it is null until the first `playNextGift` and
     * doubles as the "already inflated" check. Kind 16 keeps the `VoiceRoomFragment`, and kind 15
     * keeps the `AvatarItemBinding` that `submitOnce` executes tasks on.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Kind 13 holds the pending gift queue, kind 14 a counter that `cancelTimers` zeroes, kind 15
     * the `SeenCache` built with `false`, and kind 0 the window `LayoutParams`.
     */
    @JvmField
    var queue: Any? = null

    /**
     * Kind 13 holds the "a gift is playing" guard, kind 14 a second counter, and kind 15 the
     * `SeenCache` built with `true` that `submitOnce` uses. Kind 16 keeps the open mic-control
     * popup here.
     */
    @JvmField
    var flag: Any? = null

    /**
     * Kind 13 holds the `BadgeBinding2` bound from the inflated stub, and `cancelTimers` treats
     * this slot as a `Timer`. Kind 16 keeps the room settings popup here.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Kind 13 holds the `MainHandlerQueue` that `resetByKind` cancels, and `cancelTimers` treats
     * this slot as a `TimedTaskRunner`. Kind 16 keeps the winner dialog last shown, and kind 15 an
     * `AtomicMarkableReference` that starts empty and unmarked.
     */
    @JvmField
    var extra: Any? = null

    constructor(
        layout: ConstraintLayout,
        firstImage: ImageView,
        secondImage: ImageView,
        firstView: View,
        secondView: View,
        firstText: TextView,
        secondText: TextView,
        type: Int
    ) {
        // Kind comes from the caller, so this one seven-view shape can back several layouts that
        // differ only in their type number.
        kind = type
        root = layout
        holder = firstImage
        queue = secondImage
        flag = firstView
        binding = secondView
        header = firstText
        extra = secondText
    }

    constructor(
        root: Any?,
        holder: Any?,
        header: Any?,
        queue: Any?,
        flag: Any?,
        binding: Any?,
        extra: Any?,
        kind: Int
    ) {
        // Generic form used by `get()`: each slot is expected to hold a `ProviderWrapper` or
        // `ValueSupplier` that `get()` unwraps.
        this.kind = kind
        this.root = root
        this.holder = holder
        this.header = header
        this.queue = queue
        this.flag = flag
        this.binding = binding
        this.extra = extra
    }

    constructor(stub: ViewStub) {
        // Both counters start at zero; `cancelTimers` resets them and also expects `binding` and
        // `extra` to be a `Timer` and a `TimedTaskRunner`, or null.
        kind = 14
        root = stub
        queue = AtomicInteger(0)
        flag = AtomicInteger(0)
    }

    constructor(stub: ViewStub, fragment: BindingFragment<*>) {
        kind = 13
        root = stub
        header = fragment
        // Orders gifts by `ComparatorWrapper` over `KeySelector(9)` rather than by arrival. The
        // capacity of 11 is only an initial size, since `PriorityBlockingQueue` grows without
        // bound and `offer` never rejects an entry.
        val selector = KeySelector(9)
        val comparator = ComparatorWrapper(1, selector)
        queue = PriorityBlockingQueue<ReceiveGiftEntity>(11, comparator)
        // Starts false, meaning nothing is playing, so the first `enqueueGift` can start playback
        // straight away.
        flag = AtomicBoolean(false)
        extra = MainHandlerQueue()
    }

    constructor(
        layout: ConstraintLayout,
        icon: ImageView,
        cover: ImageView,
        pagView: PAGView,
        progressBar: ProgressBar,
        strokedText: StrokedTextView,
        text: TextView
    ) {
        kind = 11
        root = layout
        holder = icon
        queue = cover
        flag = pagView
        binding = progressBar
        extra = strokedText
        header = text
    }

    constructor(
        layout: ConstraintLayout,
        progressBar: RoundCornerProgressBar,
        list: RecyclerView,
        firstText: TextView,
        secondText: TextView,
        thirdText: TextView,
        fourthText: TextView
    ) {
        kind = 10
        root = layout
        holder = progressBar
        queue = list
        header = firstText
        flag = secondText
        binding = thirdText
        extra = fourthText
    }

    constructor(
        layout: ConstraintLayout,
        frame: FrameLayout,
        firstImage: ImageView,
        secondImage: ImageView,
        list: NestedRecyclerViewX,
        text: TextView,
        view: View
    ) {
        kind = 8
        root = layout
        queue = frame
        flag = firstImage
        binding = secondImage
        extra = list
        header = text
        holder = view
    }

    constructor(
        layout: ConstraintLayout,
        image: ImageView,
        linearLayout: LinearLayout,
        list: RecyclerView,
        firstText: TextView,
        secondText: TextView,
        banner: BannerViewPager<*>
    ) {
        kind = 9
        root = layout
        holder = image
        queue = linearLayout
        flag = list
        header = firstText
        binding = secondText
        extra = banner
    }

    constructor(
        layout: ConstraintLayout,
        image: ImageView,
        view: View,
        firstText: TextView,
        secondText: TextView,
        thirdText: TextView,
        anim: AnimView
    ) {
        kind = 5
        root = layout
        queue = image
        holder = view
        header = firstText
        flag = secondText
        binding = thirdText
        extra = anim
    }

    constructor(c: Context) {
        kind = 0
        // The window type, size and flags are prepared here, but no parent token is set. A
        // sub-panel window needs the token of the window it attaches to, so whoever adds `holder`
        // to a `WindowManager` must supply it.
        val layoutParams = WindowManager.LayoutParams()
        queue = layoutParams
        flag = Rect()
        binding = IntArray(2)
        extra = IntArray(2)
        root = c
        // Inflated with a null parent, so the root's XML layout parameters are dropped, and the
        // size comes from the `WRAP_CONTENT` values set below.
        val v = LayoutInflater.from(c).inflate(R.layout.window_gift_queue, null)
        holder = v
        header = v.findViewById<TextView>(R.id.roundTv)
        layoutParams.title = RoomGiftOverlay::class.java.simpleName
        layoutParams.packageName = c.packageName
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.windowAnimations = R.style.GiftWindowAnimation
        // Not focusable and not touchable, so the overlay never takes key focus or touches from
        // the room screen beneath it.
        layoutParams.flags =
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    constructor(views: BadgeBinding2, fragment: VoiceRoomFragment) {
        kind = 16
        root = views
        holder = fragment
        // Each of the seven buttons gets a `RoomControlClickListener` with its own index from 0 to
        // 6. A new button needs an index the listener recognises.
        ViewEventExt.onClick(views.firstView as ImageView, null, RoomControlClickListener(this, 5), 3)
        ViewEventExt.onClick(views.sixthView as ImageView, null, RoomControlClickListener(this, 6), 3)
        ViewEventExt.onClick(views.seventhView as ImageView, null, RoomControlClickListener(this, 0), 3)
        ViewEventExt.onClick(views.fifthView as ImageView, null, RoomControlClickListener(this, 1), 3)
        ViewEventExt.onClick(views.secondView as ImageView, null, RoomControlClickListener(this, 2), 3)
        ViewEventExt.onClick(views.fourthView as ImageView, null, RoomControlClickListener(this, 3), 3)
        ViewEventExt.onClick(views.thirdView as ImageView, null, RoomControlClickListener(this, 4), 3)
        // Room events go to `RoomEventObserver` indices 0 to 6, while three lucky-wheel events go
        // to `EventDispatcher` with 6, 7 and 8. The two index ranges belong to different classes
        // and do not clash.
        ViewEventExt.observe(fragment, EventShowTopUpDialog::class.java, RoomEventObserver(this, 0))
        ViewEventExt.observe(fragment, EventRoomUpdateRoomSeatLayoutManager::class.java, RoomEventObserver(this, 1))
        ViewEventExt.observe(fragment, EventRoomUpOrDownMic::class.java, RoomEventObserver(this, 2))
        ViewEventExt.observe(fragment, EventRoomSeatNumChange::class.java, RoomEventObserver(this, 3))
        ViewEventExt.observe(fragment, EventRoomUpdateRoleType::class.java, RoomEventObserver(this, 4))
        ViewEventExt.observe(fragment, EventLuckyWheelExpire::class.java, EventDispatcher(6, this))
        ViewEventExt.observe(fragment, EventLuckyWheelClose::class.java, EventDispatcher(7, this))
        ViewEventExt.observe(fragment, EventLuckyWheelCreate::class.java, EventDispatcher(8, this))
        ViewEventExt.observe(fragment, EventLuckyWheelOver::class.java, RoomEventObserver(this, 5))
        ViewEventExt.observe(fragment, EventLuckyWheelShowWinner::class.java, RoomEventObserver(this, 6))
    }

    constructor(name: String, bannerBinding: BannerBinding, executor: AvatarItemBinding) {
        kind = 15
        // The two caches differ only in their boolean; `submitOnce` works on the `true` one in
        // `flag` and reaches this instance back through `cache.owner`.
        queue = SeenCache(this, false)
        flag = SeenCache(this, true)
        binding = SeenStore()
        extra = AtomicMarkableReference<SeenSet?>(null, false)
        header = name
        root = SeenRepository(bannerBinding)
        holder = executor
    }

    constructor(type: Int) {
        kind = type
        // Only type 19 fills slots, with paints, paths and matrices; any other type leaves every
        // slot null.
        when (type) {
            19 -> {
                root = Paint()
                holder = Path()
                header = Path()
                queue = Matrix()
                flag = Matrix()
                binding = Paint()
            }
        }
    }

    constructor(
        first: ModelSource,
        second: ModelSource,
        third: ModelSource,
        fourth: ModelSource,
        firstOption: RenderOption,
        secondOption: RenderOption
    ) {
        kind = 12
        // The `RenderTask` is wrapped by `LazyFactory.create` with 150 and refers back to this
        // instance, which stores the two models and options it reads.
        extra = LazyFactory.create(150, RenderTask(0, this))
        root = first
        holder = second
        header = third
        queue = fourth
        flag = firstOption
        binding = secondOption
    }

    // Gift animation finished
    fun hideGiftView() {
        val playing = flag as AtomicBoolean
        // The flag must drop before `playNextGift` runs; otherwise that call would see a gift
        // still playing and return without starting the next one.
        playing.getAndSet(false)
        val views = binding as BadgeBinding2?
        if (views != null) {
            // Hides the layer only when it has been bound, so calling this before the first
            // inflation just advances the queue.
            val rootView: View? = views.rootView as ConstraintLayout?
            if (rootView != null) {
                rootView.visibility = View.GONE
            }
        }
        playNextGift()
    }

    fun playNextGift() {
        val fragment = header as BindingFragment<*>?
        val playing = flag as AtomicBoolean
        val giftQueue = queue as PriorityBlockingQueue<ReceiveGiftEntity>
        // Bails out when there is nothing to play or another gift holds the flag; the next
        // `hideGiftView` will resume the queue.
        if (giftQueue.isEmpty() || playing.get()) {
            return
        }
        playing.getAndSet(true)
        val entity = giftQueue.poll()
        // A null poll or an entity without a gift goes through `hideGiftView`, which clears the
        // flag and tries the next entry. A run of N such entries nests N calls deep before
        // playback or an empty queue stops it.
        if (entity == null) {
            hideGiftView()
            return
        }
        val gift = entity.gift
        if (gift == null) {
            hideGiftView()
            return
        }

        // Inflate the gift layer on first use and bind its child views
        if ((holder as View?) == null) {
            // A `ViewStub` can be inflated only once, so the inflated root is kept in `holder`,
            // and later calls skip this block even after `resetByKind` hides the layer.
            val viewRoot = (root as ViewStub).inflate()
            holder = viewRoot
            // Each successful lookup moves `missingId` on to the next view before trying it, so on
            // failure it holds the ID of the first child not found, and the exception names that
            // resource.
            var missingId = 2131362338
            val bound = run bind@{
                val image = ViewFinder.findChildViewById(R.id.fifth_view, viewRoot) as ImageView? ?: return@bind null
                missingId = 2131362928
                val layout = ViewFinder.findChildViewById(R.id.ll_detail, viewRoot) as LinearLayout? ?: return@bind null
                missingId = 2131363369
                val svga = ViewFinder.findChildViewById(R.id.third_view, viewRoot) as SVGAImageView? ?: return@bind null
                missingId = 2131363855
                val firstText = ViewFinder.findChildViewById(R.id.tv_user_info_1, viewRoot) as TextView? ?: return@bind null
                missingId = 2131363856
                val secondText = ViewFinder.findChildViewById(R.id.tv_user_info_2, viewRoot) as TextView? ?: return@bind null
                missingId = 2131363926
                val firstAnim = ViewFinder.findChildViewById(R.id.anim_view, viewRoot) as AnimView? ?: return@bind null
                missingId = 2131363928
                val secondAnim = ViewFinder.findChildViewById(R.id.card_layout, viewRoot) as AnimView? ?: return@bind null
                missingId = 2131363930
                val thirdAnim = ViewFinder.findChildViewById(R.id.third_anim, viewRoot) as AnimView? ?: return@bind null
                BadgeBinding2(
                    viewRoot as ConstraintLayout,
                    image,
                    layout,
                    svga,
                    firstText,
                    secondText,
                    firstAnim,
                    secondAnim,
                    thirdAnim
                )
            }
            if (bound == null) {
                val resourceName = viewRoot.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            binding = bound
        }

        val mp4Url = gift.mp4Url
        // Both URLs are turned into local paths. The MP4 path wins when both exist; an empty local
        // path counts as absent.
        val fileUrl = if (mp4Url != null) {
            ErrorReporter.toLocalPath(mp4Url)
        } else {
            null
        }
        val vggUrl = gift.vggUrl
        val vggUrlPath = if (vggUrl != null) {
            ErrorReporter.toLocalPath(vggUrl)
        } else {
            null
        }

        val views = binding as BadgeBinding2? ?: return
        val view = views.sixthView as AnimView
        (views.rootView as ConstraintLayout).visibility = View.VISIBLE

        if (!fileUrl.isNullOrEmpty()) {
            val format = GiftAnimHelper.getLocalPath(fileUrl)
            // Gift type 23 with `customLevel` above 1 (say 2) and type 32 with `agencyLevel` 1 to
            // 3 go to `GiftAnimHelper` with the fragment. Type 23 at level 1, or type 32 at level
            // 0 or 4, plays on `sixthView`. Any other type plays on `seventhView`.
            when (gift.giftType) {
                23 -> {
                    val customLevel = entity.gift?.customLevel ?: 0
                    if (customLevel > 1) {
                        GiftAnimHelper.play(
                            fragment,
                            fileUrl,
                            format,
                            GiftAnimAction(this, entity, format, 0),
                            ParamActionCallback(this, 0)
                        )
                    } else {
                        AnimPlayerHelper.play(view, fileUrl, 0, DismissAction(this, 0), 4)
                    }
                }
                32 -> {
                    val agencyLevel = entity.gift?.agencyLevel ?: 0
                    if (agencyLevel in 1..3) {
                        GiftAnimHelper.play(
                            fragment,
                            fileUrl,
                            format,
                            GiftAnimAction(this, entity, format, 1),
                            ParamActionCallback(this, 1)
                        )
                    } else {
                        AnimPlayerHelper.play(view, fileUrl, 0, DismissAction(this, 1), 4)
                    }
                }
                else -> {
                    AnimPlayerHelper.play(views.seventhView as AnimView, fileUrl, 0, DismissAction(this, 2), 12)
                }
            }
            // Returning here keeps the flag set while the MP4 plays; it is not cleared in this
            // method.
            return
        }

        if (!vggUrlPath.isNullOrEmpty()) {
            // SVGA plays on `thirdView` and likewise leaves the flag set.
            SvgaHelper.loadAnimation(views.thirdView as SVGAImageView, vggUrlPath, DismissAction(this, 3), null, 8)
            return
        }
        // Neither a usable MP4 nor SVGA path was found, so the layer is hidden and the queue moves
        // on instead of stalling with the flag set.
        hideGiftView()
    }

    // Combo gift hidden
    fun hideComboView() {
        // Does nothing unless `header` holds `CombViews`; otherwise it cancels the running
        // countdown animator.
        val comb = header as CombViews? ?: return
        (comb.progressView as CircleProgressView).animator?.cancel()
        // Uses the same id, 100086, that `animateCombProgress` passes to
        // `AgoraManager.startRecording` for the combo sound.
        AppDispatchers.execute(AudioEffectTask(100086, 0))
        (comb.container as FrameLayout).visibility = View.GONE
        // Posts `EventCombHide` on the `LiveEventBus` after the container is hidden.
        LiveEventBus.get(EventCombHide::class.java).post(EventCombHide())
    }

    fun resetByKind() {
        when (kind) {
            // Kind 13 drops queued gifts and pending main-thread work first, then stops both
            // players' workers and hides the layer. It clears the flag last so a later
            // `enqueueGift` starts cleanly.
            13 -> {
                (extra as MainHandlerQueue).cancelAll()
                (queue as PriorityBlockingQueue<*>).clear()
                val views = binding as BadgeBinding2?
                if (views != null) {
                    SvgaHelper.reset(views.thirdView as SVGAImageView, 6)
                    val video = views.seventhView as AnimView
                    video.setAnimListener(null)
                    val player = video.player
                    val primary = player.primaryWorker
                    if (primary != null) {
                        primary.stopRequested = true
                    }
                    val secondary = player.secondaryWorker
                    if (secondary != null) {
                        secondary.stopRequested = true
                    }
                    (views.rootView as ConstraintLayout).visibility = View.GONE
                }
                (flag as AtomicBoolean).getAndSet(false)
            }
            else -> {
                // Every other kind runs this branch, which requires `queue` and `flag` to be
                // `AtomicInteger`s, as kind 14 sets them, because `cancelTimers` casts them
                // without a null check.
                cancelTimers()
                hideComboView()
                // Stop every sound effect that may still be playing
                val effectIds = AgoraManager.IGNORED_ERROR_CODES
                val size = effectIds.size
                for (index in 0 until size) {
                    // Each entry of `AgoraManager.IGNORED_ERROR_CODES` is read as a number and
                    // dispatched as an `AudioEffectTask` with 0, the same call `hideComboView`
                    // makes for id 100086.
                    val effectId = (effectIds[index] as Number).toInt()
                    AppDispatchers.execute(AudioEffectTask(effectId, 0))
                }
            }
        }
    }

    fun enqueueGift(entity: ReceiveGiftEntity) {
        val mp4Url = entity.gift?.mp4Url
        val vggUrl = entity.gift?.vggUrl
        // Gifts with neither an MP4 nor an SVGA URL are never queued. A gift whose URLs map to
        // empty local paths still reaches `playNextGift` and ends in `hideGiftView`.
        if (mp4Url.isNullOrEmpty() && vggUrl.isNullOrEmpty()) {
            return
        }
        val giftQueue = queue as PriorityBlockingQueue<ReceiveGiftEntity>
        giftQueue.offer(entity)
        // Tries to play at once; if a gift is already playing, this entry waits in the queue until
        // `hideGiftView` runs.
        playNextGift()
    }

    fun submitOnce(key: String) {
        val cache = flag as SeenCache
        // Adding the key and marking the reference happen under the cache's monitor, so of two
        // threads adding the same key, only the first gets past the `add` check.
        synchronized(cache) {
            val seenRef = cache.seenRef as AtomicMarkableReference<SeenSet?>
            if (!(seenRef.reference as SeenSet).add(key)) {
                return
            }
            // Marks the set changed while keeping the same set object.
            seenRef.set(seenRef.reference as SeenSet?, true)
        }
        val task = QueuedRunnable(3, cache)
        val pending = cache.pendingTask as AtomicReference<Any?>
        // Only the caller that swaps `pendingTask` from null to its task executes it. If a task is
        // already pending, the loop exits and the new key is handled by that task. The loop
        // retries only when the swap failed but `pendingTask` has meanwhile gone back to null.
        do {
            if (pending.compareAndSet(null, task)) {
                ((cache.owner as RoomGiftOverlay).holder as AvatarItemBinding).execute(task)
                return
            }
        } while (pending.get() == null)
    }

    override fun get(): Any {
        // Each call unwraps every provider again and creates a new `TimeProvider(4)` and
        // `IdGenerator(4)`, so every `get()` returns a new `BadgeBinding2`.
        val context = (root as ProviderWrapper).get() as Context
        val client = (holder as ProviderWrapper).get() as NetworkClient
        val loader = (header as ProviderWrapper).get() as ConfigLoader
        // Unlike the other slots, `queue` is a `ValueSupplier` whose result is itself cast to
        // `ValueSupplier` and passed on unwrapped.
        val supplier = (queue as ValueSupplier).get() as ValueSupplier
        val executor = (flag as ProviderWrapper).get() as Executor
        val storage = (binding as ProviderWrapper).get() as StorageSource
        val timeProvider = TimeProvider(4)
        val idGenerator = IdGenerator(4)
        val configSource = (extra as ProviderWrapper).get() as ConfigSource
        return BadgeBinding2(
            context,
            client,
            loader,
            supplier,
            executor,
            storage,
            timeProvider,
            idGenerator,
            configSource,
            11
        )
    }

    override fun getRoot(): View {
        return when (kind) {
            // Only kind 6 keeps a `FrameLayout` root; every other kind is cast to
            // `ConstraintLayout`.
            6 -> {
                root as FrameLayout
            }
            else -> {
                root as ConstraintLayout
            }
        }
    }

    /** Kind 16 (the room's bottom bar): the room page it serves. */
    val fragment: Any?
        get() = holder

    /** Kind 16: the mic-control popup while it is open, so room events can update it. */
    var micControlDialog: Any?
        get() = flag
        set(value) {
            flag = value
        }

    /** Kind 16: the room settings popup last opened (RoomControlClickListener keeps it here). */
    var roomSettingDialog: Any?
        get() = binding
        set(value) {
            binding = value
        }

    fun showLuckyWheelResult(entity: LuckyWheelEntity) {
        // Any earlier dialog in `extra` is replaced: by the new dialog, or by null when there is
        // no top activity.
        val shown = extra as LuckyWheelWinnerDialog?
        // Skip while the dialog is already showing
        if ((shown == null || !shown.isShowing()) && AppConfig.joinTipsShown) {
            // The winner view is visible only when the current user created the wheel; other
            // members get the dialog with `isVisibleWinner` false.
            val owner = UserSession.isSelf(entity.createUid)
            val winnerUser = entity.winnerUser
            val activity = ErrorReporter.getTopActivity()
            val dialog: LuckyWheelWinnerDialog?
            if (activity != null) {
                dialog = LuckyWheelWinnerDialog(activity)
                dialog.isVisibleWinner = owner
                dialog.winnerMember = winnerUser
                PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
            } else {
                dialog = null
            }
            extra = dialog
        }
    }

    fun openRoomPanel() {
        // The dialog's `roomController` is a `RoomBindingHolder` that refers back to this
        // instance.
        val sureCallback = RoomBindingHolder(this)
        val activity = ErrorReporter.getTopActivity()
        // Without a top activity the panel is silently not shown.
        if (activity != null) {
            val dialog = RoomModeDialog(activity)
            dialog.roomController = sureCallback
            PopupHelper.showPopupDefault(activity, dialog, 12)
        }
    }

    fun animateCombProgress() {
        val comb = header as CombViews? ?: return
        val progressView = comb.progressView as CircleProgressView
        // The bar is reset to full before animating, so retriggering a combo restarts the
        // countdown from 100 instead of from where it was.
        progressView.setProgress(100)
        progressView.progressValue = 100
        // Cancels any earlier animator so two countdowns never drive the same view.
        progressView.animator?.cancel()
        val animator = ValueAnimator.ofInt(100, 0)
        progressView.animator = animator
        // The value runs from 100 to 0 over 3500 ms, so the ring is empty 3.5 seconds after the
        // last combo.
        animator.setDuration(3500)
        animator.addUpdateListener(AnimatorUpdateHandler(4, progressView))
        animator.start()
        // Gift sound effect
        if (PreferenceStore.getInstance().getBoolean("SOUND_EFFECT", true)) {
            AgoraManager.startRecording(100086, 0, "/assets/mp3/gift_comb.mp3")
        }
    }

    fun cancelTimers() {
        (binding as Timer?)?.cancel()
        (binding as Timer?)?.purge()
        // Nulling the slots means a second call skips the cancel steps and only zeroes the
        // counters.
        binding = null
        (extra as TimedTaskRunner?)?.cancel()
        extra = null
        (flag as AtomicInteger).getAndSet(0)
        (queue as AtomicInteger).getAndSet(0)
    }

    fun setSeatSelected(index: Int) {
        // Returns unless the given value is the current user's per `UserSession.isSelf`.
        if (!UserSession.isSelf(index)) {
            return
        }

        val layout = root as BadgeBinding2

        (layout.seventhView as ImageView).isSelected = !RoomStateManager.isSelfAdmin() && !RoomStateManager.loaded
    }

    fun setSeatIconsVisible(index: Int, visible: Boolean) {
        if (!UserSession.isSelf(index)) return
        val views = root as BadgeBinding2
        (views.seventhView as ImageView).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        (views.secondView as ImageView).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    companion object {
        // Opens the join dialog when the current user is among the lucky wheel members
        @JvmStatic
        fun showLuckyWheelJoinDialog() {
            // Each entry is cast to `LuckyWheelMemberEntity`, and the scan stops at the first
            // entry belonging to the current user.
            val members = AppConfig.pendingCallbacks
            val size = members.size
            var match: Any? = null
            for (index in 0 until size) {
                val member = members[index]
                if (UserSession.isSelf((member as LuckyWheelMemberEntity).uid)) {
                    match = member
                    break
                }
            }
            if (match != null) {
                val activity = ErrorReporter.getTopActivity()
                // Membership alone is not enough: the dialog is shown only when a top activity
                // exists.
                if (activity != null) {
                    PopupHelper.showPopupWithOptions(activity, LuckyWheelDialog(activity), false, false, false, 60)
                }
            }
        }
    }
}

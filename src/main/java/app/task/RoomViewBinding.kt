/*
 * Stores five untyped slots plus a fixed kind, and each constructor or static binder fills the
 * slots for one role, so the same class acts as a view binding, a set of builders and several
 * playback queues. The builders each check their required slots, build a value and throw
 * IllegalStateException naming every missing one. The playback roles share one pattern: a ViewStub
 * is inflated on first use, entries are polled from a queue only while an AtomicBoolean busy flag
 * is clear, and finishCurrent clears the flag and starts the next entry. The other roles read
 * their slots from request setters, SVGA parse callbacks, camera output linking, transport sending
 * and the Factory get. A method only works on an instance whose constructor filled the slots it
 * casts; any other instance fails with ClassCastException or NullPointerException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.task

import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qgame.animplayer.AnimPlayer
import animviews.AnimViews
import applylist.ApplyListPanel
import backend.BackendSet
import base.Strings
import base.WebRequest
import bindings.ApplyMicBinding
import app.binding.FamilyTabBinding
import caches.CacheTable
import callbacks.FutureCallbackTask
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface
import camera.OutputTransform
import checks.Checks
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.I1_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.business.main.entity.FullVideoEntity
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.StrokeTextView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import comparators.ComparatorWrapper
import core.StackFrameInfo
import core.Threads
import cpgift.CpGiftBinding
import dual.OutputPair
import app.views.CombViews
import eventlog.EventLog
import feeds.FeedSource
import callback.ResultCallback
import futures.FutureListener
import futures.FutureUtil
import guard.SyncGuard
import http.HeaderList
import http.RequestPayload
import okhttp3.HttpUrl
import http.WebUrlBuilder
import httputil.HttpUtil
import images.BitmapTarget
import app.image.ImageLoader
import images.ImageRequest
import app.image.GlideRequestManager
import inject.Factory
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.r_2
import lambdas.SimpleCallback
import app.callback2.ModeCallback
import app.rank.ImageLoadedCallback
import maps.EmptyMap
import app.medal.MedalSubTabBinder
import app.medal.ui.MedalBadgeAdapter
import models.ModelSource
import anim2.AnimPlayerHelper
import observers.ApplyEventObserver
import ordering.OrderLambda
import androidx.lifecycle.LifecycleOwner
import processing.EdgeSurface
import processing.LinkTask
import processing.SurfaceProcessorRef
import provider.ValueProvider
import records.RecordBuilder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import reports.ReportTask
import roomstate.RoomState
import androidx.viewbinding.ViewBinding
import runners.ScheduleTask
import runtime.EncodedBytes
import runtime.RuntimeState
import runtime.TransportContextRef
import schedulers.SchedulerProvider
import scheduling.QueueScheduler
import state.StateHolder
import app.svga2.EventHelper.ParseCompletion
import app.svga2.SvgaResult
import svgaplay.SvgaPlayer
import app.json.AppDispatchers
import textmatch.TextMatch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import transport.Encoding
import transport.Transformer
import transport.TransportCallback
import transport.TransportEvent
import url.UrlHelper
import app.util.Logger
import app.util.ResourceUtils
import app.view.ViewFinder
import app.chat.CaseDispatchLambda
import wrappers.SourceWrapper
import app.room.callback.RoomStateManager
import app.svga.SvgaHelper
import com.nw.nawa.voice.R

// One class serving several roles; kind tells which role an instance plays
class RoomViewBinding : OnRefreshLoadMoreListener, ViewBinding, ParseCompletion, Factory {
    /**
     * Fixed at construction. getRoot, finishCurrent and the named accessors below branch on it to
     * decide what each slot holds.
     */
    @JvmField val kind: Int
    /**
     * The five slots are typed Any?, and every reader casts them to the type its role expects. The
     * cast is not checked against kind, so the constructor chosen decides which methods can be
     * called.
     */
    @JvmField var fifth: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var first: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Leaves every slot null, so the role's own setters or callers must fill the slots before any
     * reading method runs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Static binders that find required children of an inflated layout and wrap them in a
     * view-binding instance of a fixed kind.
     */
    companion object {
        /**
         * Looks up four children in nested steps, each running only if the previous lookup found
         * its view. It returns a kind-15 binding whose root is the FrameLayout, and throws
         * NullPointerException naming the first child that was not found.
         */
        @JvmStatic
        fun bindStrokeLabel(view: View): RoomViewBinding {
            // id is reassigned before each lookup, so whichever lookup fails leaves its own id
            // here for the error message.
            var id = 2131362425
            val firstIcon = ViewFinder.findChildViewById(R.id.first_icon, view) as ImageView?
            if (firstIcon != null) {
                id = 2131362596
                val secondIcon = ViewFinder.findChildViewById(R.id.iv_prize, view) as ImageView?
                if (secondIcon != null) {
                    id = 2131363523
                    val label = ViewFinder.findChildViewById(R.id.tv_days, view) as TextView?
                    if (label != null) {
                        id = 2131363823
                        val strokeLabel = ViewFinder.findChildViewById(R.id.tv_tip, view) as StrokeTextView?
                        if (strokeLabel != null) {
                            // Slot order is root, first icon, second icon, label, stroke label.
                            // getRoot casts kind 15 to FrameLayout, so the root view passed in
                            // must be one.
                            return RoomViewBinding(view as FrameLayout, firstIcon, secondIcon, label, strokeLabel, 15)
                        }
                    }
                }
            }
            // getResourceName throws Resources.NotFoundException if the id has no resource name.
            // That exception then replaces the NullPointerException below.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same nested lookup as bindStrokeLabel, here for five children, producing kind 16 with a
         * ConstraintLayout root.
         */
        @JvmStatic
        fun bindGradientLabel(view: View): RoomViewBinding {
            var id = 2131362697
            // This child is only tested for presence. It is not kept in any slot of the result.
            if (ViewFinder.findChildViewById(R.id.iv_tag, view) as ImageView? != null) {
                id = 2131363378
                val svgaView = ViewFinder.findChildViewById(R.id.svga_vip, view) as SVGAImageView?
                if (svgaView != null) {
                    id = 2131363509
                    val firstLabel = ViewFinder.findChildViewById(R.id.tv_value, view) as TextView?
                    if (firstLabel != null) {
                        id = 2131363581
                        val secondLabel = ViewFinder.findChildViewById(R.id.tv_name, view) as TextView?
                        if (secondLabel != null) {
                            id = 2131363650
                            val gradientLabel = ViewFinder.findChildViewById(R.id.tv_nickname_2, view) as GradientTextView?
                            if (gradientLabel != null) {
                                return RoomViewBinding(view as ConstraintLayout, svgaView, firstLabel, secondLabel, gradientLabel, 16)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Builds a kind-18 binding. getRoot handles kind 18 in its else branch, which casts the
         * root to ConstraintLayout.
         */
        @JvmStatic
        fun bindIconLabel(view: View): RoomViewBinding {
            var id = 2131362293
            val firstIcon = ViewFinder.findChildViewById(R.id.iv_arrow, view) as ImageView?
            if (firstIcon != null) {
                id = 2131362429
                val secondIcon = ViewFinder.findChildViewById(R.id.iv_cover_overlay, view) as ImageView?
                if (secondIcon != null) {
                    id = 2131363506
                    val label = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
                    if (label != null) {
                        id = 2131363966
                        // The divider is kept as a plain View with no cast, so any view type with
                        // this id is accepted.
                        val divider = ViewFinder.findChildViewById(R.id.view_line, view)
                        if (divider != null) {
                            return RoomViewBinding(view as ConstraintLayout, firstIcon, secondIcon, label, divider, 18)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * One reward block of the expand-bean achievement dialog, in the view-row slots: root,
         * queue (badge), guard (icon), binding (title) and flag (amount).
         */
        @JvmStatic
        fun bindBlockView(view: View): RoomViewBinding {
            // All four ids are checked first, and firstOrNull stops at the first absent one in
            // array order. If both the title and badge are missing, the message names only the
            // title.
            val ids = intArrayOf(com.nw.nawa.voice.R.id.block_icon, com.nw.nawa.voice.R.id.block_title,
                com.nw.nawa.voice.R.id.block_amount, com.nw.nawa.voice.R.id.block_badge)
            val missing = ids.firstOrNull { ViewFinder.findChildViewById(it, view) == null }
            if (missing != null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missing))
            }
            // These lookups repeat the checks above with non-null casts. A child of the wrong type
            // still fails here with ClassCastException.
            val icon = ViewFinder.findChildViewById(ids[0], view) as ImageView
            val title = ViewFinder.findChildViewById(ids[1], view) as TextView
            val amount = ViewFinder.findChildViewById(ids[2], view) as StrokeTextView
            val badge = ViewFinder.findChildViewById(ids[3], view) as ImageView
            // The root is stored uncast. getRoot reaches kind 31 through its else branch and casts
            // it to ConstraintLayout there.
            return RoomViewBinding(view, badge, icon, title, amount, 31)
        }
    }

    /**
     * SVGA failure path. fourth holds the error text and fifth the URL. The progress callback in
     * third gets -1 and the result callback in first gets null, so both callers are answered
     * before the report task is queued on AppDispatchers.
     */
    override fun onError() {
        val error = fourth as String?
        val url = fifth as String?
        val message = Strings.concat("onError = ", error, " url=", url)
        Logger.debug("SvgaManager", message)
        val progress = third as ResultCallback?
        if (progress != null) {
            progress.invoke(-1)
        }
        val result = first as ResultCallback?
        if (result != null) {
            result.invoke(null)
        }
        AppDispatchers.execute(ReportTask(14, error, url))
    }

    /**
     * Appends without removing existing values, so repeated calls with one name keep every value.
     * setHeader replaces them instead. Requires a HeaderList in third, as the no-argument
     * constructor provides.
     */
    fun addHeader(name: String, value: String) {
        (third as HeaderList).add(name, value)
    }

    /**
     * With no result callback in first, the decoded result is shown directly on the SVGAImageView
     * in second, and third is passed along as the player's callback. With a callback present, the
     * result goes only to that callback and the image view is left alone.
     */
    override fun onComplete(video: SvgaResult) {
        val imageView = second as SVGAImageView?
        val result = first as ResultCallback?
        if (result == null) {
            Logger.log(3, "SvgaManager", "decodeFromFile svgaImg=" + imageView)
            SvgaPlayer.show(imageView, video, third as ResultCallback?)
            return
        }
        result.invoke(video)
    }

    /**
     * Every null slot adds its name to one message rather than failing on the first. With only
     * first and fifth null, the message ends " surface dynamicRange".
     */
    fun buildOutputSpec(): OutputSpec {
        var missing: String
        if (first == null) {
            missing = " surface"
        } else {
            missing = ""
        }
        if (second == null) {
            missing = missing + " sharedSurfaces"
        }
        if (third == null) {
            missing = StringConcat.append(missing, " mirrorMode")
        }
        if (fourth == null) {
            missing = StringConcat.append(missing, " surfaceGroupId")
        }
        if (fifth == null) {
            missing = StringConcat.append(missing, " dynamicRange")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // third and fourth are unboxed to Int, and second is cast unchecked to a list of
        // DeferrableSurface, so its element types are not verified here.
        return OutputSpec(
            first as DeferrableSurface,
            second as List<DeferrableSurface>,
            third as Int,
            fourth as Int,
            fifth as DynamicRange
        )
    }

    /**
     * Factory role. Each slot's provider is queried again on every call, so each call builds a new
     * QueueScheduler from whatever the providers return at that moment.
     */
    override fun get(): Any {
        val executor = (first as ValueProvider).get() as Executor
        val backends = (second as ValueProvider).get() as BackendSet
        // third is a SchedulerProvider whose get result is itself cast to SchedulerProvider before
        // being passed on.
        val workScheduler = (third as SchedulerProvider).get() as SchedulerProvider
        val eventLog = (fourth as ValueProvider).get() as EventLog
        val guard = (fifth as ValueProvider).get() as SyncGuard
        return QueueScheduler(executor, backends, workScheduler, eventLog, guard)
    }

    /**
     * Every branch returns first. Only the target type of the cast differs: BLConstraintLayout for
     * kinds 4 and 6, FrameLayout for 15, and ConstraintLayout for all other kinds. A root of
     * another type throws ClassCastException here.
     */
    override fun getRoot(): View {
        return when (kind) {
            4 -> first as BLConstraintLayout
            5 -> first as ConstraintLayout
            6 -> first as BLConstraintLayout
            7 -> first as ConstraintLayout
            8 -> first as ConstraintLayout
            9 -> first as ConstraintLayout
            10 -> first as ConstraintLayout
            11 -> first as ConstraintLayout
            12 -> first as ConstraintLayout
            13 -> first as ConstraintLayout
            14 -> first as ConstraintLayout
            15 -> first as FrameLayout
            16 -> first as ConstraintLayout
            17 -> first as ConstraintLayout
            else -> first as ConstraintLayout
        }
    }

    /**
     * The missing list is built in a different order from the slots: resolution (first),
     * dynamicRange (fifth), expectedFrameRateRange (second), zslDisabled (fourth). third may stay
     * null and is passed through as an optional Config.
     */
    fun buildStreamSpec(): StreamSpecValue {
        var missing: String
        if (first == null) {
            missing = " resolution"
        } else {
            missing = ""
        }
        if (fifth == null) {
            missing = missing + " dynamicRange"
        }
        if (second == null) {
            missing = StringConcat.append(missing, " expectedFrameRateRange")
        }
        if (fourth == null) {
            missing = StringConcat.append(missing, " zslDisabled")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // fourth is unboxed to Boolean. A value of any other type fails the cast only after the
        // null checks have passed.
        return StreamSpecValue(
            first as Size,
            fifth as DynamicRange,
            second as Range<Int>,
            third as Config?,
            fourth as Boolean
        )
    }

    /**
     * Requires first (pc), second (symbol), fifth (offset) and third (importance), checked in that
     * order. fourth is passed as a nullable String and is never reported as missing.
     */
    fun buildFrame(): StackFrameInfo {
        var missing: String
        if (first == null) {
            missing = " pc"
        } else {
            missing = ""
        }
        if (second == null) {
            missing = missing + " symbol"
        }
        if (fifth == null) {
            missing = StringConcat.append(missing, " offset")
        }
        if (third == null) {
            missing = StringConcat.append(missing, " importance")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // first and fifth are unboxed to Long and third to Int, so these slots must hold exactly
        // those boxed types.
        return StackFrameInfo(first as Long, second as String, fourth as String?, fifth as Long, third as Int)
    }

    /**
     * url has its own null check with its own message. method comes from second, which the
     * no-argument constructor sets to "GET", so it is only null on an instance built another way.
     */
    fun buildRequest(): WebRequest {
        val url = first as HttpUrl? ?: throw IllegalStateException("url == null")
        val method = second as String
        val headers = (third as HeaderList).build()
        val body = fourth as RequestPayload?
        val tags = fifth as LinkedHashMap<Any?, Any?>
        HttpUtil.EMPTY_BYTES
        val immutableTags: Map<Any?, Any?>
        // An empty tag map becomes the shared EmptyMap instance. A non-empty map is copied into a
        // new LinkedHashMap and wrapped read-only, so later edits to the builder's map do not
        // reach the built request.
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE as Map<Any?, Any?>
        } else {
            immutableTags = Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return WebRequest(url, method, headers, body, immutableTags)
    }

    /**
     * Kind-3 role. The first call inflates the stub, and third then marks inflation as done so
     * later calls skip it. The ApplyMicBinding is stored in fourth only when all three children
     * are found.
     */
    fun showApplyPanel() {
        run inflate@{
            if (third == null) {
                val view = (first as ViewStub).inflate()
                // third is set before the children are checked. If a child is missing, the
                // exception is thrown with third already set, and later calls skip inflation and
                // find fourth still null.
                third = view
                var id = 2131362562
                val applyButton = ViewFinder.findChildViewById(R.id.apply_button_2, view) as ImageView?
                if (applyButton != null) {
                    id = 2131363466
                    val countText = ViewFinder.findChildViewById(R.id.count_text_2, view) as TextView?
                    if (countText != null) {
                        id = 2131363634
                        val applyText = ViewFinder.findChildViewById(R.id.apply_text, view) as TextView?
                        if (applyText != null) {
                            fourth = ApplyMicBinding(view as ConstraintLayout, applyButton, countText, applyText, 10)
                            return@inflate
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val binding = fourth as ApplyMicBinding?
        if (binding != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. The panel shows only when mic mode is locked
            // and either the user is a manager, or the role type equals 3 and the user holds no
            // seat.
            binding.panel.visibility =
                if (RoomStateManager.isMicModeLocked() && (RoomStateManager.isSelfManager() || RoomStateManager.getRoomRoleType() == 3 && RoomState.mySeat() == null)) 0 else 8
            // The count and button state are refreshed on each call, after the visibility update,
            // not only when the panel is inflated.
            updateApplyCount()
            updateApplyState()
        }
    }

    /**
     * Resets the value in first's field to 1 and loads with the literal 1 as the page argument, so
     * a later onLoadMore continues from 2.
     */
    override fun onRefresh(layout: RefreshLayout) {
        (first as r_2).a = 1
        (second as MedalSubTabBinder).loadMedals(
            third as FamilyTabBinding,
            fourth as MedalBadgeAdapter,
            1,
            (fifth as MedalSubTabEntity).tabId
        )
    }

    /**
     * Builds one OutputTransform for each side of the pair key, from that input's resolution and
     * the pair's crop, rotation and mirroring. A camera is passed only when the input's
     * cameraTransform flag is set. The pair's primary format is used for the link.
     */
    fun connectOutput(
        primaryCamera: CameraInternal?,
        secondaryCamera: CameraInternal?,
        primaryInput: EdgeSurface,
        secondaryInput: EdgeSurface,
        entry: Map.Entry<*, *>
    ) {
        val output = entry.value as EdgeSurface
        val primarySize = primaryInput.streamSpec.resolution
        val primaryCrop = (entry.key as OutputPair).primary.cropRect
        val primaryCameraRef = if (primaryInput.cameraTransform) primaryCamera else null
        val primaryRotation = (entry.key as OutputPair).primary.rotation
        val primaryMirroring = (entry.key as OutputPair).primary.mirroring
        val primaryTransform = OutputTransform(primarySize, primaryCrop, primaryCameraRef, primaryRotation, primaryMirroring)
        val secondarySize = secondaryInput.streamSpec.resolution
        val secondaryCrop = (entry.key as OutputPair).secondary.cropRect
        val secondaryCameraRef = if (secondaryInput.cameraTransform) secondaryCamera else null
        val secondaryRotation = (entry.key as OutputPair).secondary.rotation
        val secondaryMirroring = (entry.key as OutputPair).secondary.mirroring
        val secondaryTransform =
            OutputTransform(secondarySize, secondaryCrop, secondaryCameraRef, secondaryRotation, secondaryMirroring)
        val format = (entry.key as OutputPair).primary.format
        // Must run on the main thread, on an output that is not closed and whose consumer has not
        // been linked yet. Checks.state throws on a second link.
        Threads.checkMainThread()
        output.checkNotClosed()
        Checks.state("Consumer can only be linked once.", !output.consumerLinked)
        // The flag is set before the async work starts, so a repeated call fails at once instead
        // of queuing a second link.
        output.consumerLinked = true
        val surface = output.settableSurface
        // The link task runs once the settable surface's future completes, and the listener is
        // notified through FutureCallbackTask with this instance and the output.
        val future = FutureUtil.transformAsync(
            surface.surfaceFuture(),
            LinkTask(output, surface, format, primaryTransform, secondaryTransform),
            android.support.v4.media.session.a_2.m()
        )
        val callback = FutureCallbackTask(12, this, output, false)
        future.addListener(android.support.v4.media.session.a_2.m(), FutureListener(0, future, callback))
    }

    /**
     * Ends the current item and starts the next one. Kind 20 is the enter-effect queue. All other
     * kinds take the full-video path, which does nothing at all when fourth holds no binding yet.
     */
    fun finishCurrent() {
        when (kind) {
            20 -> {
                (third as AtomicBoolean).getAndSet(false)
                val binding = fifth as CombViews?
                if (binding != null) {
                    val root: View? = binding.root as FrameLayout?
                    if (root != null) {
                        root.visibility = View.GONE
                    }
                }
                playNextEnterEffect()
                return
            }
            else -> {
                val binding = fourth as I1_2?
                if (binding != null) {
                    (fifth as AtomicBoolean).set(false)
                    // Reconfigures the binding's AnimView with a null second argument, then hides
                    // the container before the next queued video is tried.
                    AnimViews.configure(binding.c as AnimView, null, SimpleCallback(8), 3)
                    (binding.b as ConstraintLayout).visibility = View.GONE
                    playNextFullVideo()
                }
                return
            }
        }
    }

    /**
     * Enter-effect role (else branch of the kind-and-stub constructor). Starts an entry only when
     * the queue has items and nothing is playing, so callers can invoke it after every enqueue and
     * after every finish.
     */
    fun playNextEnterEffect() {
        val playing = third as AtomicBoolean
        val queue = second as PriorityBlockingQueue<Any>
        if (!queue.isEmpty() && !playing.get()) {
            playing.getAndSet(true)
            // poll returns null on an empty queue. In that case finishCurrent clears the flag just
            // set, hides the view and tries again.
            val room = queue.poll() as RoomEnterRoom?
            if (room == null) {
                finishCurrent()
                return
            }
            run inflate@{
                // The stub is inflated once, and fourth marks inflation as done. fifth receives a
                // CombViews holding the SVGA view and the AnimView.
                if (fourth == null) {
                    val view = (first as ViewStub).inflate()
                    fourth = view
                    var id = 2131363368
                    val svgaView = ViewFinder.findChildViewById(R.id.svga_view_2, view) as SVGAImageView?
                    if (svgaView != null) {
                        id = 2131363927
                        val animView = ViewFinder.findChildViewById(R.id.anim_view_3, view) as AnimView?
                        if (animView != null) {
                            fifth = CombViews(view as FrameLayout, svgaView, animView, 11, false)
                            return@inflate
                        }
                    }
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            val binding = fifth as CombViews?
            if (binding != null) {
                // Without a relation car, the car URLs are turned into full URLs. The MP4 wins
                // over SVGA when both exist, and with neither the entry is finished at once so the
                // queue keeps moving.
                if (room.relationCar == null) {
                    val carUrl = room.carUrl
                    val svgaUrl: String?
                    if (carUrl != null) {
                        svgaUrl = UrlHelper.toFullUrl(carUrl)
                    } else {
                        svgaUrl = null
                    }
                    val carMp4Url = room.carMp4Url
                    val mp4Url: String?
                    if (carMp4Url != null) {
                        mp4Url = UrlHelper.toFullUrl(carMp4Url)
                    } else {
                        mp4Url = null
                    }
                    (binding.root as FrameLayout).visibility = View.VISIBLE
                    if (mp4Url != null && mp4Url.length != 0) {
                        AnimPlayerHelper.play(binding.animView as AnimView, mp4Url, 0, ModeCallback(this, 0), 12)
                        return
                    }
                    if (svgaUrl != null && svgaUrl.length != 0) {
                        SvgaPlayer.play(binding.svgaView as SVGAImageView, svgaUrl, ModeCallback(this, 1), null, 8)
                        return
                    }
                    finishCurrent()
                    return
                }
                // With a relation car, the left user's avatar is loaded as an 87 dp square circle
                // crop, and the size in pixels is reused for both dimensions.
                val size = ResourceUtils.dp2px(87.0f)
                val root = fourth as View?
                val context: Context?
                if (root != null) {
                    context = root.context
                } else {
                    context = null
                }
                val leftUser = room.relationCar!!.leftUser
                val avatar: String?
                if (leftUser != null) {
                    avatar = leftUser.avatar
                } else {
                    avatar = null
                }
                // The same callback receives either the loaded bitmap or null. When there is no
                // context or no avatar, it is called with null right away, so the effect still
                // plays without a picture.
                val onLoaded = ImageLoadedCallback(this, room, size, binding, 1)
                if (context != null && avatar != null && avatar.length != 0) {
                    ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop())
                        .load(avatar) as ImageRequest)
                        .applyDefaultOptions().applyIconOptions().addListener(BitmapTarget(onLoaded, 1)).submit(size, size)
                    return
                }
                onLoaded.invoke(null)
            }
        }
    }

    /**
     * Increments the value in first's field before loading. After a refresh set it to 1, the first
     * load-more requests 2, the next one 3.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        val page = first as r_2
        val next = ++page.a
        (second as MedalSubTabBinder).loadMedals(
            third as FamilyTabBinding,
            fourth as MedalBadgeAdapter,
            next,
            (fifth as MedalSubTabEntity).tabId
        )
    }

    /**
     * CP-gift role (kind 28 or 29 from the kind-and-stub constructor). It shares the
     * poll-only-when-idle rule with the other queues, with the busy flag in fifth and a queue of
     * capacity 10 in second.
     */
    fun playNextCpGift() {
        val playing = fifth as AtomicBoolean
        val queue = second as LinkedBlockingQueue<Any>
        if (!queue.isEmpty() && !playing.get()) {
            playing.set(true)
            // On a null poll with a binding present, the container is hidden, the flag is cleared
            // and the method calls itself for the next entry.
            val entity = queue.poll() as CpGiftEntity?
            if (entity == null) {
                val binding = fourth as CpGiftBinding?
                if (binding != null) {
                    (binding.container as ConstraintLayout).visibility = View.GONE
                    playing.set(false)
                    playNextCpGift()
                    return
                }
            } else {
                run inflate@{
                    // Inflated once, with third marking inflation as done. Every lookup below must
                    // succeed before fourth gets a CpGiftBinding.
                    if (third == null) {
                        val view = (first as ViewStub).inflate()
                        third = view
                        var id = 2131362336
                        // This child and the one checked further down are only tested for
                        // presence. They are not passed to the binding.
                        if (ViewFinder.findChildViewById(R.id.image_2, view) as ImageView? != null) {
                            id = 2131362497
                            val image = ViewFinder.findChildViewById(R.id.iv_gift, view) as ImageView?
                            if (image != null) {
                                id = 2131362683
                                val decor = ViewFinder.findChildViewById(R.id.decor, view)
                                if (decor != null) {
                                    id = 2131363566
                                    val textStart = ViewFinder.findChildViewById(R.id.text_start, view) as TextView?
                                    if (textStart != null) {
                                        id = 2131363680
                                        val textMiddle = ViewFinder.findChildViewById(R.id.tv_receiver_name, view) as TextView?
                                        if (textMiddle != null) {
                                            id = 2131363734
                                            val textEnd = ViewFinder.findChildViewById(R.id.tv_sender_name, view) as TextView?
                                            if (textEnd != null) {
                                                id = 2131363810
                                                if (ViewFinder.findChildViewById(R.id.anim_2, view) as TextView? != null) {
                                                    id = 2131363925
                                                    val anim = ViewFinder.findChildViewById(R.id.anim_3, view) as AnimView?
                                                    if (anim != null) {
                                                        fourth = CpGiftBinding(
                                                            view as ConstraintLayout, image, decor, textStart,
                                                            textMiddle, textEnd, anim
                                                        )
                                                        return@inflate
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val resourceName = view.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                val binding = fourth as CpGiftBinding?
                if (binding != null) {
                    val root: View = binding.container as ConstraintLayout
                    val leftName = binding.leftNick as TextView
                    val leftUser = entity.leftUser
                    // A missing user or nick becomes an empty string, so the text never shows
                    // "null".
                    leftName.text = (if (leftUser != null) leftUser.nick else null)?.toString() ?: ""
                    val rightName = binding.rightNick as TextView
                    val rightUser = entity.rightUser
                    rightName.text = (if (rightUser != null) rightUser.nick else null)?.toString() ?: ""
                    val gift = entity.gift
                    ImageLoader.loadScaledImage(if (gift != null) gift.giftUrl else null, binding.giftIcon as ImageView, R.drawable.ic_image_placeholder)
                    (binding.giftCount as TextView).text = "x" + entity.giftNum
                    root.visibility = View.VISIBLE
                    val size = ResourceUtils.dp2px(87.0f)
                    val context = root.context
                    val avatarUser = entity.leftUser
                    // The left user's avatar is loaded at 87 dp square. The callback receives the
                    // binding, the entity and this instance to carry on the display once the
                    // bitmap arrives.
                    ImageLoader.loadImageWithCallback(
                        context, if (avatarUser != null) avatarUser.avatar else null, size, size,
                        ImageLoadedCallback(binding, entity, size, this, 3) as (Bitmap?) -> Unit
                    )
                }
            }
        }
    }

    /**
     * Full-video role, sharing its queue, stub and flag layout with the CP-gift role. Only video
     * types 1 and 2 with their nested entity present start a picture load. Every other case
     * reaches finishCurrent and moves on.
     */
    fun playNextFullVideo() {
        val playing = fifth as AtomicBoolean
        val queue = second as LinkedBlockingQueue<Any>
        if (!queue.isEmpty() && !playing.get()) {
            playing.set(true)
            val entity = queue.poll() as FullVideoEntity?
            if (entity == null) {
                finishCurrent()
                return
            }
            if (third == null) {
                // Inflated once. Only the AnimView is required here, so the error message uses a
                // fixed id instead of a running one.
                val view = (first as ViewStub).inflate()
                third = view
                val animView = ViewFinder.findChildViewById(R.id.anim_view_4, view) as AnimView?
                if (animView == null) {
                    val resourceName = view.resources.getResourceName(2131363931)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // fourth is marked as inflated by this binding. finishCurrent and later calls read
                // it back from there.
                fourth = I1_2(9, view as ConstraintLayout, animView)
            }
            val binding = fourth as I1_2?
            if (binding != null) {
                val root: View = binding.b as ConstraintLayout
                val videoType = entity.videoType
                if (videoType != 1) {
                    if (videoType == 2) {
                        val vipLevelUpEntity = entity.vipLevelUpEntity
                        if (vipLevelUpEntity != null) {
                            // Type 2 uses a 30 dp avatar and hands the bitmap, or null when no
                            // avatar can be loaded, to the CaseDispatchLambda.
                            val size = ResourceUtils.dp2px(30.0f)
                            val context: Context? = root.context
                            val avatar = vipLevelUpEntity.avatar
                            val onLoaded = CaseDispatchLambda(binding, vipLevelUpEntity, this, 10)
                            if (context != null && avatar != null && avatar.length != 0) {
                                ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop())
                                    .load(avatar) as ImageRequest)
                                    .applyDefaultOptions().applyIconOptions().addListener(BitmapTarget(onLoaded, 1)).submit(size, size)
                                return
                            }
                            onLoaded.invoke(null)
                            return
                        }
                    }
                } else {
                    val cpCarEnterRoom = entity.cpCarEnterRoom
                    if (cpCarEnterRoom != null) {
                        // Type 1 uses the left user's avatar at 87 dp. As with enter effects, a
                        // null bitmap is passed straight to the callback when there is no avatar.
                        val size = ResourceUtils.dp2px(87.0f)
                        val context: Context? = root.context
                        val leftUser = cpCarEnterRoom.leftUser
                        val avatar: String?
                        if (leftUser != null) {
                            avatar = leftUser.avatar
                        } else {
                            avatar = null
                        }
                        val onLoaded = ImageLoadedCallback(binding, cpCarEnterRoom, size, this, 4)
                        if (context != null && avatar != null && avatar.length != 0) {
                            ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop())
                                .load(avatar) as ImageRequest)
                                .applyDefaultOptions().applyIconOptions().addListener(BitmapTarget(onLoaded, 1)).submit(size, size)
                            return
                        }
                        onLoaded.invoke(null)
                        return
                    }
                }
                // Reached for any other type, or when the nested entity is null. It clears the
                // flag so the next queued video can start.
                finishCurrent()
            }
        }
    }

    /**
     * Validates the name and value, then removes every existing value for the name before adding,
     * so exactly one value remains. Adding unchecked is fine because validation already ran.
     */
    fun setHeader(name: String, value: String) {
        val headers = third as HeaderList
        RequestPayload.checkName(name)
        RequestPayload.checkValue(value, name)
        headers.removeAll(name)
        headers.addUnchecked(name, value)
    }

    /**
     * An empty method is rejected. Without a body, POST, PUT, PATCH, PROPPATCH and REPORT are
     * rejected. With a body, the method must pass the check on the next branch.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                || method == "REPORT"
            ) {
                val message = StringConcat.surround("method ", method, " must have a request body.")
                throw IllegalArgumentException(message.toString())
            }
        } else if (!com.bumptech.glide.d_2.m(method)) {
            val message = StringConcat.surround("method ", method, " must not have a request body.")
            throw IllegalArgumentException(message.toString())
        }
        // Both slots are written only after all checks pass, so a rejected call leaves the
        // previous method and body in place.
        second = method
        fourth = body
    }

    /**
     * Enter-effect teardown. The flag and queue are always cleared. The views are reset only if
     * the stub was ever inflated.
     */
    fun release() {
        (third as AtomicBoolean).getAndSet(false)
        (second as PriorityBlockingQueue<Any>).clear()
        val binding = fifth as CombViews?
        if (binding != null) {
            SvgaHelper.reset(binding.svgaView as SVGAImageView, 6)
            val animView = binding.animView as AnimView
            animView.setAnimListener(null)
            // Throws UninitializedPropertyAccessException when the AnimView has no player, so the
            // later teardown steps and the hiding of the root do not run.
            val player: AnimPlayer = animView.a
                ?: throw UninitializedPropertyAccessException("lateinit property player has not been initialized")
            val decoder = player.decoder
            if (decoder != null) {
                // Stops are only requested through flags here. The decoder and audio player act on
                // them on their own schedule.
                decoder.stopRequested = true
            }
            val audioPlayer = player.audioPlayer
            if (audioPlayer != null) {
                audioPlayer.stopRequested = true
            }
            (binding.root as FrameLayout).visibility = View.GONE
            return
        }
    }

    /**
     * Type-0 entries are dropped before queuing. offer returns false and drops the entity when the
     * queue already holds 10, and that result is not checked.
     */
    fun enqueueFullVideo(entity: FullVideoEntity) {
        if (entity.videoType == 0) {
            return
        }
        (second as LinkedBlockingQueue<Any>).offer(entity)
        playNextFullVideo()
    }

    /**
     * Transport role, with the runtime in fifth, the context in first, the name in second, the
     * encoding in third and a required transformer in fourth. The context is re-prioritised with
     * the event's priority before scheduling.
     */
    fun send(event: TransportEvent, callback: TransportCallback) {
        val runtime = fifth as RuntimeState
        val context = first as TransportContextRef
        val name = second as String
        val transformer = fourth as Transformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as Encoding
        val scheduler = runtime.scheduler
        val prioritized = context.withPriority(event.priority)
        // The record is stamped with both the event clock and the uptime clock, and the payload is
        // encoded by the transformer into bytes under the given encoding.
        val builder = RecordBuilder(6)
        builder.metadata = HashMap()
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = name
        builder.encodedPayload = EncodedBytes(encoding, transformer.transform(event.payload) as ByteArray)
        builder.code = null
        val record = builder.build()
        val queueScheduler = scheduler as QueueScheduler
        // The runtime scheduler must be a QueueScheduler. The work is handed to its executor, so
        // send returns before the ScheduleTask runs.
        queueScheduler.executor.execute(ScheduleTask(queueScheduler, prioritized, callback, record, 5))
    }

    /**
     * With no room info, the user is treated as not having applied. The button is selected and the
     * text asks to apply. After applying, the button is unselected and the text becomes cancel.
     */
    fun updateApplyState() {
        val binding = fourth as ApplyMicBinding?
        if (binding != null) {
            val info = RoomState.roomInfo
            val hasApplyMic: Boolean
            if (info != null) {
                hasApplyMic = info.hasApplyMic
            } else {
                hasApplyMic = false
            }
            binding.applyButton.isSelected = !hasApplyMic
            binding.applyText.text = ResourceUtils.getString(if (hasApplyMic) R.string.cancel else R.string.platform_apply_mic, null)
        }
    }

    /**
     * The count is visible only when mic mode is locked, the user is a manager and the total is
     * non-zero. Totals above 99 read "99+", so 150 shows "99+" and 42 shows "42".
     */
    fun updateApplyCount() {
        val binding = fourth as ApplyMicBinding?
        if (binding != null) {
            val countText = binding.countText
            val info = RoomState.roomInfo
            val totalApplyNum: Int
            if (info != null) {
                totalApplyNum = info.totalApplyNum
            } else {
                totalApplyNum = 0
            }
            countText.visibility = if (!RoomStateManager.isMicModeLocked() || !RoomStateManager.isSelfManager() || totalApplyNum == 0) View.GONE else View.VISIBLE
            countText.text = if (totalApplyNum > 99) "99+" else totalApplyNum.toString()
        }
        // The apply list panel in fifth is refreshed even when the binding has not been inflated.
        val panel = fifth as ApplyListPanel?
        if (panel != null) {
            panel.refresh()
        }
    }

    fun setUrl(url: String) {
        var target = url
        // WebSocket schemes are mapped to their HTTP counterparts
        if (TextMatch.startsWith(target, "ws:", true)) {
            // The match ignores case, so a prefix like "WS:" is also replaced. Only the scheme
            // prefix is swapped and the rest is kept as-is.
            val rest = target.substring(3)
            target = "http:" + rest
        } else if (TextMatch.startsWith(target, "wss:", true)) {
            val rest = target.substring(4)
            target = "https:" + rest
        }
        val builder = WebUrlBuilder()
        // Parsed with no base URL. The result goes into first, which buildRequest requires.
        builder.parse(null, target)
        first = builder.build()
    }

    /**
     * Generic constructor. Arguments land in the slots of the same name, which is how the static
     * binders and other callers set a row's root and children in one step.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Sets kind 23 but stores nothing. Unlike the no-argument constructor, no tag map, method or
     * header list is created, and the flag itself is not kept.
     */
    constructor(flag: Boolean) {
        kind = 23
    }

    /** Fragment-stack helper of an activity (kind 30): owner, queue, guard, flag and binding. */
    constructor(activity: android.app.Activity) { kind = 30; first = activity; fifth = anim.TransitionAnimator(); fourth = debug.StackViewer(activity) }
    /**
     * Returns first for every kind.
     */
    val owner: Any? get() = first
    val queue: Any? get() = if (kind == 30) first else second
    /** In the view rows (all kinds but 30) the slots are root, queue, guard, binding, flag in that order. */
    var guard: Any? get() = if (kind == 30) second else if (kind == 4) fifth else third; set(value) { if (kind == 30) second = value else if (kind == 4) fifth = value else third = value }
    /** Kind 4 (a VIP perk page, VipSubItemDelegate) is built as root, icon, title, description, button: its title is read as flag, its button as guard. */
    var flag: Any? get() = if (kind == 4) third else fifth; set(value) { if (kind == 4) third = value else fifth = value }
    /**
     * Returns fourth for every kind, including kind 30.
     */
    val binding: Any? get() = fourth
    /** Kind 8 (a like-rank reward row, RankSectionViewHolder): preview mark, prize image, day text. */
    val previewIcon: View get() = second as View
    /**
     * These getters cast without checking kind. On an instance of another kind they throw
     * ClassCastException, or NullPointerException when the slot is null.
     */
    val ivPrize: ImageView get() = third as ImageView
    val tvDay: TextView get() = fifth as TextView
    /** Kinds 16 (a medal-rank podium slot) and 17 (the room member tab): SVGA, then the slots as content, subtitle and title. */
    val svgaView: Any? get() = second
    /**
     * Unlike the kind-8 getters, these return the raw slot value with no cast, so callers must
     * cast it themselves.
     */
    val contentView: Any? get() = third
    val subtitleText: Any? get() = fourth
    val titleText: Any? get() = fifth

    /**
     * Kind-3 setup for the apply-mic entry. Both observers receive this instance and are tied to
     * the owner's lifecycle, so they stop with it. The stub is inflated later, by showApplyPanel.
     */
    constructor(stub: ViewStub, owner: LifecycleOwner) {
        kind = 3
        first = stub
        second = owner
        val roleObserver = ApplyEventObserver<EventRoomUpdateRoleType>(this, 0)
        LiveEventBus.get(EventRoomUpdateRoleType::class.java).observe(owner, roleObserver)
        val removeObserver = ApplyEventObserver<EventRoomRemoveApply>(this, 1)
        LiveEventBus.get(EventRoomRemoveApply::class.java).observe(owner, removeObserver)
    }

    /**
     * Kinds 28 and 29 get a bounded queue of capacity 10 and a flag in fifth. Every other kind
     * gets the enter-effect layout: a priority queue ordered by the wrapped comparator and a flag
     * in third.
     */
    constructor(kind: Int, stub: ViewStub) {
        this.kind = kind
        when (kind) {
            28 -> {
                first = stub
                second = LinkedBlockingQueue<Any>(10)
                fifth = AtomicBoolean(false)
                return
            }
            29 -> {
                first = stub
                second = LinkedBlockingQueue<Any>(10)
                fifth = AtomicBoolean(false)
                return
            }
            else -> {
                first = stub
                val order = OrderLambda(11)
                val comparator = ComparatorWrapper(3, order)
                // 11 is only the initial capacity. The priority queue grows without bound, unlike
                // the capacity-10 queues.
                second = PriorityBlockingQueue<Any>(11, comparator)
                third = AtomicBoolean(false)
                return
            }
        }
    }

    /**
     * Kind 25 keeps the source in fifth and three separate StateHolder instances in second to
     * fourth. first stays null.
     */
    constructor(source: FeedSource) {
        kind = 25
        fifth = source
        second = StateHolder(3)
        third = StateHolder(3)
        fourth = StateHolder(3)
    }

    /**
     * Kind 27 puts the same model in both first and second, a wrapper around it in fourth, and a
     * fresh CacheTable in fifth.
     */
    constructor(model: ModelSource) {
        kind = 27
        fifth = CacheTable()
        first = model
        second = model
        fourth = SourceWrapper(model)
    }

    /**
     * Kind 19 for camera output linking, with the processor in first and the two cameras in second
     * and third.
     */
    constructor(primaryCamera: CameraInternal, secondaryCamera: CameraInternal, processor: SurfaceProcessorRef) {
        kind = 19
        second = primaryCamera
        third = secondaryCamera
        first = processor
    }

    /**
     * Request-builder defaults: an empty tag map, method "GET" and an empty header list. The URL
     * and body stay null, so buildRequest throws "url == null" until setUrl has run.
     */
    constructor() {
        kind = 23
        fifth = LinkedHashMap<Any?, Any?>()
        second = "GET"
        third = HeaderList(0)
    }
}

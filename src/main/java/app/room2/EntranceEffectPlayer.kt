package app.room2

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GiftViewHolder
import androidx.viewbinding.ViewBinding
import app.callback.DeniedCallback
import app.callback.GrantedCallback
import app.camera2.CameraCharacteristicsWrapper
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody
import androidx.camera.core.impl.ImmediateSurface
import app.core.HttpRequestBuilder
import app.core.SessionErrorCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.CompareSizesByArea
import androidx.camera.core.impl.DeferrableSurface
import app.dialog.preview.EaseInterpolator
import app.future.FutureListenerTask
import androidx.camera.core.impl.utils.futures.Futures
import app.gift3.ClEnterAnimListener
import app.gift3.GiftImageLoader
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.util.Logger
import app.permission.PermissionCallbacks
import okhttp3.internal.platform.Platform
import app.quirk.SizeQuirk
import androidx.camera.core.DynamicRange
import app.room.event.VoiceRoomFragment
import dorvarel.DorvaRelManager
import app.svga.SvgaHelper
import app.task.SurfaceReleaseTask
import okhttp3.internal.concurrent.TaskRunner
import app.report.ErrorReporter
import app.util.ResourceUtils
import app.view.ViewHelper
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue

/**
 * 进房礼物
 */
class EntranceEffectPlayer : ViewBinding {

    /** Selects which of the roles below this instance plays; the fields are shared between them. */
    @JvmField
    val kind: Int

    /**
     * Holds a different object for each role: a ConstraintLayout for getRoot, the ViewStub for
     * kind 6, the HttpUrl for kind 7, the ImmediateSurface for kind 0, the TaskRunner for kind 8,
     * and the PermissionCallbacks read by dispatchPermissionResult.
     */
    @JvmField
    var rootView: Any? = null

    /**
     * Holds the VoiceRoomFragment for kind 6, the method string for kind 7 and the built
     * SessionConfig for kind 0.
     */
    @JvmField
    var frFragment: Any? = null

    /**
     * Holds the bounded entrance queue for kind 6, the Headers for kind 7, the MeteringConfig for
     * kind 0, and the requested-permission list whose emptiness dispatchPermissionResult checks.
     */
    @JvmField
    var queue: Any? = null

    /**
     * Holds the inflated effect view for kind 6, the RequestBody for kind 7, the chosen Size for
     * kind 0 and the granted-permission list.
     */
    @JvmField
    var mContainer: Any? = null

    /**
     * Holds the GiftViewHolder, the request tags map, the surface reset listener or the
     * denied-permission list, depending on the role.
     */
    @JvmField
    var mHolder: Any? = null

    /**
     * Holds the slide ObjectAnimator, the current CloseableErrorListener, the Platform or the
     * denied-forever permission list, depending on the role.
     */
    @JvmField
    var mAnimator: Any? = null

    /**
     * Leaves every other field null.
     */
    constructor() {
        kind = 5
    }

    /**
     * Stores each value as given, with the role chosen by the caller.
     */
    constructor(
        rootView: Any?,
        frFragment: Any?,
        queue: Any?,
        mContainer: Any?,
        mHolder: Any?,
        mAnimator: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.rootView = rootView
        this.frFragment = frFragment
        this.queue = queue
        this.mContainer = mContainer
        this.mHolder = mHolder
        this.mAnimator = mAnimator
    }

    /**
     * Snapshot of an HTTP request; newBuilder and toString read these fields back with the same
     * casts.
     */
    constructor(url: HttpUrl, method: String, headers: Headers?, body: RequestBody?, tags: Map<*, *>?) {
        kind = 7
        rootView = url
        frFragment = method
        queue = headers
        mContainer = body
        mHolder = tags
    }

    /**
     * Entrance-effect role; the effect view is not inflated here but on the first playNext, and
     * the queue holds at most 50 pending entries.
     */
    constructor(stub: ViewStub, fragment: VoiceRoomFragment) {
        kind = 6
        rootView = stub
        frFragment = fragment
        queue = LinkedBlockingQueue<RoomEnterRoom>(50)
    }

    /**
     * Metering role: picks an output size first, because createSessionConfig reads mContainer as a
     * Size and queue as the MeteringConfig, so both must be set before the last line runs.
     */
    constructor(
        characteristics: CameraCharacteristicsWrapper,
        displayInfo: DisplayInfoProvider,
        resetListener: SurfaceResetListener
    ) {
        kind = 0
        val quirk = SizeQuirk()
        var lastSmaller: Size? = null
        mAnimator = null
        queue = MeteringConfig()
        mHolder = resetListener
        // A null list leads to the 0 by 0 fallback below.
        var sizes: Array<Size>? = characteristics.getStreamConfigMap().getOutputSizes(34)
        val chosen: Size
        if (sizes != null) {
            // With the quirk present on that one brand and model, sizes smaller than
            // SizeQuirk.MIN_SIZE by its comparator are dropped before choosing.
            if (quirk.quirk != null && "Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) {
                val filtered = ArrayList<Size>()
                for (candidate in sizes) {
                    if (SizeQuirk.COMPARATOR.compare(candidate, SizeQuirk.MIN_SIZE) >= 0) {
                        filtered.add(candidate)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // The list is backed by the array, so sorting it sorts the array as well.
            val list = sizes.asList()
            // Ascending by area, so the loop below meets the smallest sizes first.
            Collections.sort(list as MutableList<Size>, CompareSizesByArea())
            val previewSize = displayInfo.getPreviewSize()
            // Target area is the preview area capped at 307200; a 1920x1080 preview (2073600)
            // gives 307200, while a 320x240 preview gives 76800.
            val min = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
            val length = sizes.size
            var i = 0
            var picked: Size? = null
            // Keeps the largest size not above the target: with areas 76800, 230400 and 480000 and
            // target 307200, the first two become lastSmaller and 480000 stops the loop, picking
            // the 230400 size; an exact area match is taken at once.
            while (i < length) {
                val candidate = sizes[i]
                val area = candidate.width.toLong() * candidate.height
                if (area == min) {
                    picked = candidate
                    break
                }
                if (area <= min) {
                    i++
                    lastSmaller = candidate
                    continue
                }
                if (lastSmaller != null) {
                    picked = lastSmaller
                }
                break
            }
            // When nothing was picked, for example when the smallest size already exceeds the
            // target, the smallest size is used.
            chosen = picked ?: list[0]
        } else {
            Logger.warn("MeteringRepeating", "Can not get output size list.")
            chosen = Size(0, 0)
        }
        mContainer = chosen
        Logger.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: $chosen")
        frFragment = createSessionConfig()
    }

    constructor(taskRunner: TaskRunner) {
        kind = 8
        rootView = taskRunner
        mAnimator = Platform.get()
    }

    /**
     * Builds a repeating session on an offscreen SurfaceTexture sized to mContainer; each call
     * replaces rootView with a new surface and mAnimator with a new error listener.
     */
    fun createSessionConfig(): SessionConfig {
        val texture = SurfaceTexture(0)
        val size = mContainer as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = SessionConfig.Builder.createFrom(queue as MeteringConfig, size)
        builder.setTemplateType(1)
        val surfaceHandle: DeferrableSurface = ImmediateSurface(surface)
        rootView = surfaceHandle
        // The wrapper keeps cancellation of the returned future from cancelling the surface's own
        // termination future.
        val future = Futures.nonCancellationPropagating(surfaceHandle.terminationFuture)
        val releaseTask = SurfaceReleaseTask(9, surface, texture)
        // Releases the Surface and SurfaceTexture once the camera stack terminates the deferrable
        // surface.
        future.addListener(FutureListenerTask(0, future, releaseTask), android.support.v4.media.session.a_2.g())
        builder.addSurface(rootView as ImmediateSurface, DynamicRange.SDR, null, -1)
        // Closes the previous listener first so errors from an older session no longer reach this
        // instance.
        val previous = mAnimator as SessionConfig.CloseableErrorListener?
        previous?.close()
        val listener = SessionConfig.CloseableErrorListener(SessionErrorCallback(1, this))
        mAnimator = listener
        builder.setErrorListener(listener)
        return builder.build()
    }

    /**
     * Starts the next queued entrance only when idle: nothing plays while the slide animator runs,
     * the SVGA view animates or the MP4 player is playing, so callers may invoke it whenever an
     * entry is added or an effect ends.
     */
    fun playNext() {
        val queue = queue as LinkedBlockingQueue<RoomEnterRoom>
        if (queue.isEmpty()) {
            return
        }
        val animator = mAnimator as ObjectAnimator?
        if (animator != null && animator.isRunning) {
            return
        }
        val current = mHolder as GiftViewHolder?
        if (current != null && current.svgaView.isAnimating) {
            return
        }
        if (current != null && current.animView.player.isPlaying()) {
            return
        }

        // Should the queue be emptied between the check and the poll, the recursive call returns
        // at the isEmpty check.
        val enterTask = queue.poll() ?: run {
            playNext()
            return
        }

        // ViewStub.inflate works only once, so the view and holder are kept and reused for later
        // entries.
        if (mContainer as View? == null) {
            val view = (rootView as ViewStub).inflate()
            mContainer = view
            mHolder = GiftViewHolder.bind(view)
        }
        val mp4Url = enterTask.entranceEffectMp4Url
        val svgaUrl = enterTask.entranceEffectVggUrl
        val gifUrl = enterTask.entranceEffectUrl
        val gifHead = enterTask.entranceEffectHead
        val avatar = enterTask.avatar
        val nick = enterTask.nick
        val holder = mHolder as GiftViewHolder?
        if (holder != null) {
            val gifIv = holder.giftImage
            val gifHeadIv = holder.frameImage
            val container = holder.animLayout
            // Effect type is chosen in order: an MP4 URL wins, then an SVGA URL, otherwise the
            // static image slide.
            if (!mp4Url.isNullOrEmpty()) {
                val iconSize = ResourceUtils.dp2px(50f)
                val context = holder.root.context
                val onLoadEnd = GiftImageLoader(holder, mp4Url, nick, this)
                // The avatar is fetched as a 50dp circular bitmap before the MP4 starts; without a
                // context or avatar the loader gets null.
                if (context != null && !avatar.isNullOrEmpty()) {
                    com.bumptech.glide.Glide.with(context).asBitmap().circleCrop()
                        .load(avatar).dontAnimate().listener(ImageLoadListener<android.graphics.Bitmap>(onLoadEnd, 1)).submit(iconSize, iconSize)
                } else {
                    onLoadEnd.invoke(null)
                }
            } else if (!svgaUrl.isNullOrEmpty()) {
                SvgaHelper.loadAnimation(holder.svgaView, svgaUrl, null, GiftImageLoader(this, holder, avatar, nick), 4)
            } else {
                // gifUrl loads into the frame image; gifHead, when present, loads into the gift
                // image, which otherwise stays INVISIBLE but keeps its layout space.
                ViewHelper.visible(gifHeadIv)
                ImageLoader.loadImage(gifUrl, gifHeadIv)
                var visible = View.INVISIBLE
                if (!gifHead.isNullOrEmpty()) {
                    ImageLoader.loadImage(gifHead, gifIv)
                    visible = View.VISIBLE
                }
                gifIv.visibility = visible
                holder.titleText.text = ResourceUtils.getString(
                    2131951722,
                    if (nick != null) ErrorReporter.ellipsize(8, nick) else null
                )
                ImageLoader.loadAvatar(avatar, holder.avatarImage)
                // Created once and reused: it slides the container from one screen width off one
                // side to the same distance off the other over 4 seconds; with width 1080 it runs
                // 1080 to -1080, or -1080 to 1080 in RTL.
                if (mAnimator as ObjectAnimator? == null) {
                    var start = ResourceUtils.getScreenWidth().toFloat()
                    var end = -start
                    if (ResourceUtils.isRtl()) {
                        start = -start
                        end = -start
                    }
                    mAnimator = ObjectAnimator.ofFloat(container, "translationX", start, end).apply {
                        interpolator = EaseInterpolator(1)
                        duration = 4000L
                    }
                }
                (mAnimator as ObjectAnimator?)?.removeAllListeners()
                (mAnimator as ObjectAnimator?)?.addListener(ClEnterAnimListener(holder, this))
                container.visibility = View.VISIBLE
                (mAnimator as ObjectAnimator?)?.start()
            }
            (mContainer as View?)?.visibility = View.VISIBLE
        }
    }

    /**
     * Request role only; tags are copied into a new mutable map and headers into a new
     * Headers.Builder, so changes to the builder leave this snapshot untouched.
     */
    fun newBuilder(): HttpRequestBuilder {
        val builder = HttpRequestBuilder(false)
        builder.tags = LinkedHashMap<Any?, Any?>()
        builder.url = rootView as HttpUrl
        builder.method = frFragment as String
        builder.body = mContainer as RequestBody?
        val tags = mHolder as Map<*, *>
        builder.tags = if (tags.isEmpty()) LinkedHashMap<Any?, Any?>() else tags.toMutableMap()
        builder.headers = (queue as Headers).newBuilder()
        return builder
    }

    /**
     * Delivers a permission result once: rootView is cleared at the end, so a second call does
     * nothing.
     */
    fun dispatchPermissionResult() {
        if (rootView as PermissionCallbacks? != null) {
            // Granted fires when nothing was requested or at least one permission was granted.
            if ((queue as ArrayList<*>).size == 0 || (mContainer as ArrayList<*>).size > 0) {
                val callbacks = rootView as PermissionCallbacks
                val granted = mContainer as ArrayList<*>
                val onGranted = callbacks.onGranted as GrantedCallback?
                onGranted?.invoke(granted)
            }
            // Denied fires when any permission was denied; the flag is true when at least one was
            // denied forever.
            if (!(mHolder as ArrayList<*>).isEmpty()) {
                val callbacks = rootView as PermissionCallbacks
                val deniedForever = mAnimator as ArrayList<*>
                val denied = mHolder as ArrayList<*>
                val hasDeniedForever = !deniedForever.isEmpty()
                (callbacks.onDenied as DeniedCallback).onResult(hasDeniedForever, deniedForever, denied)
            }
            rootView = null
        }
    }

    /**
     * Each branch returns rootView as a ConstraintLayout, so only instances holding one there can
     * act as a binding.
     */
    override fun getRoot(): View {
        return when (kind) {
            1 -> rootView as ConstraintLayout
            2 -> rootView as ConstraintLayout
            3 -> rootView as ConstraintLayout
            else -> rootView as ConstraintLayout
        }
    }

    override fun toString(): String {
        return when (kind) {
            7 -> {
                val tags = mHolder as Map<*, *>
                buildString {
                    append("Request{method=")
                    append(frFragment as String)
                    append(", url=")
                    append(rootView as HttpUrl)
                    val headers = queue as Headers
                    if (headers.size != 0) {
                        append(", headers=[")
                        // OkHttp Headers iterates as name and value pairs, which are destructured
                        // here.
                        headers.forEachIndexed { index, (name, value) ->
                            if (index > 0) {
                                append(", ")
                            }
                            append(name)
                            append(':')
                            append(value)
                        }
                        append(']')
                    }
                    if (!tags.isEmpty()) {
                        append(", tags=")
                        append(tags)
                    }
                    append('}')
                }
            }
            else -> super.toString()
        }
    }

    companion object {

        @JvmField
        var instance: EntranceEffectPlayer? = null

        @JvmField
        var sharedState: DorvaRelManager? = null

        /**
         * Reports whether the app may draw over other apps, checked against the application
         * context.
         */
        @JvmStatic
        fun canDrawOverlay(): Boolean {
            return Settings.canDrawOverlays(ResourceUtils.getApp())
        }

        /**
         * Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK is needed because the start
         * comes from the application context rather than an Activity.
         */
        @JvmStatic
        fun openAppSettings() {
            val packageName = ResourceUtils.getApp().packageName
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Returns silently when no activity can handle the intent, rather than letting
            // startActivity throw.
            if (!ResourceUtils.canResolve(intent)) return

            ResourceUtils.getApp().startActivity(intent)
        }
    }
}

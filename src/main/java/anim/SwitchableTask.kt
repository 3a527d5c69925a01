package anim

import android.content.Context
import android.view.View
import app.network.AppHelper
import app.svga2.EventHelper
import app.svga2.PlaybackCallback
import app.svga2.SvgaResult
import animation.AnimRenderConfig
import animation.AnimRenderState
import app.vap.FrameDecoder
import com.tencent.qgame.animplayer.AnimView
import container.BannerItemBinding
import app.common.Logger2
import playback.PlaybackRequest
import tasks.RunnableTask
import java.io.File

/**
 * kind picks the task. 0 builds a file path, 1 starts AnimView playback, and any other kind
 * forwards a playback result.
 */
class SwitchableTask(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { // DataStoreDelegate lambda
                val context = receiver as Context
                val name = (argument as DataStoreDelegate).name
                // Example: name "settings" gives filesDir/datastore/settings.preferences_pb.
                val fileName = "$name.preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            1 -> { // AnimView play lambda
                val container = argument as BannerItemBinding
                val av = receiver as AnimView
                val player = av.a
                // A view that is not VISIBLE is only logged; nothing starts.
                if (av.visibility != View.VISIBLE) {
                    if (AppHelper.logger != null && !"AnimView is GONE, can't play".contains("cannot find audio track")) {
                        Logger2.debug(
                            "AnimPlayer.AnimView",
                            "VapManager," + "AnimView is GONE, can't play"
                        )
                    }
                } else {
                    val ap = player
                        ?: throw UninitializedPropertyAccessException("lateinit property player has not been initialized")
                    // A start happens only when canPlay() is false. Otherwise the call just logs.
                    if (!ap.canPlay()) {
                        av.f = container
                        ap.frameReady = true
                        // The decoder and render config are created once and reused on later
                        // calls.
                        if (ap.player == null) {
                            val decoder = FrameDecoder(ap)
                            decoder.frameIndex = ap.frameIndex
                            val height = ap.height
                            val speedControl = decoder.speedControl
                            // The guard prevents division by zero. Example: height 25 gives
                            // 1000000 / 25 = 40000 µs per frame.
                            if (height > 0) {
                                speedControl.frameDurationUs = 1000000L / height
                            }
                            ap.player = decoder
                        }
                        if (ap.stop == null) {
                            val config = AnimRenderConfig(ap)
                            config.frameIndex = ap.frameIndex
                            ap.stop = config
                        }
                        val renderState = ap.player
                        if (renderState != null) {
                            // Short-circuit evaluation skips the decode thread if the render
                            // thread fails. On either failure, frameReady is cleared, 10003 is
                            // reported, the player is destroyed, and nothing is posted.
                            if (!AnimRenderState.createThread(renderState.renderThread, "anim_render_thread") ||
                                !AnimRenderState.createThread(renderState.decodeThread, "anim_decode_thread")
                            ) {
                                ap.frameReady = false
                                ap.player?.onFailed(10003, "0x3 thread create fail")
                                ap.player?.destroy()
                                return Unit
                            }
                        }
                        val current = ap.player
                        if (current != null) {
                            // Playback starts on the render thread. If that thread has no handler,
                            // nothing is posted.
                            current.renderThread.handler?.post(RunnableTask(25, ap, container))
                        }
                    } else if (AppHelper.logger != null && !"is running can not start".contains("cannot find audio track")) {
                        Logger2.debug(
                            "AnimPlayer.AnimView",
                            "VapManager," + "is running can not start"
                        )
                    }
                }
                return Unit
            }
            else -> { // SvgaResult callback lambda
                val request = argument as PlaybackRequest
                EventHelper.notifyResult(receiver as SvgaResult, request.callback as PlaybackCallback, request.payload)
                return Unit
            }
        }
    }
}

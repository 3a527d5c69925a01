/*
 * Holds playback state for one AnimView and drives its player and render config. Start goes
 * through onFileReady. While running, it resets the player's flags and posts a start task to the
 * renderer's handler. Otherwise it stores a pending task and calls the view's b(). stop clears the
 * running flags, then stops the player and the render config.
 */
package animation

import android.os.Handler
import android.os.HandlerThread
import com.tencent.qgame.animplayer.AnimView

class AnimPlayer(
    val animView: AnimView,
) {
    var callback: AnimRenderConfig? = null
    var width = 0
    var height = 0
    var frameIndex = 0
    var playState: Int = 1
    var stopRequested: Boolean = false
    var running: Boolean = false
    var player: AnimationPlayer? = null
    var pendingTask: AnimTask? = null
    var frameReady: Boolean = false
    var muted: Boolean = false


    var forwarder: AnimListenerForwarder? = null

    val frameCallback = VapFrameCallback(25, this)
    @JvmField val surfaceCallback = SurfaceTextureCallback(this)
    /**
     * True when a frame is ready, or when a player exists and is prepared; false when neither
     * holds.
     */
    fun canPlay(): Boolean {
        if (frameReady) {
            return true
        }
        val player: AnimationPlayer? = this.player
        return player != null && player.prepared
    }

    fun stop() {
        this.running = false
        this.frameReady = false
        val player: AnimationPlayer? = this.player
        if (player != null) {
            // A prepared player is stopped through flags it reads itself. An unprepared one gets a
            // stop task posted to its renderer thread. When that handler is null, nothing is
            // posted.
            if (player.prepared) {
                player.paused = true
                player.stopRequested = true
            } else {
                val handler: Handler? = player.renderer.handler
                if (handler != null) {
                    handler.post(AnimStopTask(player, 0))
                }
            }
        }
        val renderConfig: AnimRenderConfig? = callback
        if (renderConfig != null) {
            if (renderConfig.isPrepared) {
                renderConfig.stopRequested = true
                renderConfig.isStopped = true
            } else {
                val renderThread: AnimRenderState = renderConfig.renderThread
                // Only an enabled state has its render thread shut down. Queued messages are
                // dropped first, then the thread quits after its current work and its reference is
                // cleared.
                if (renderConfig.state.enabled) {
                    val handler2: Handler? = renderThread.handler
                    if (handler2 != null) {
                        handler2.removeCallbacksAndMessages(null)
                    }
                    val handlerThread: HandlerThread? = renderThread.thread
                    if (handlerThread != null) {
                        handlerThread.quitSafely()
                    }
                    renderThread.thread = null
                }
            }
        }
    }

    companion object {
        fun onFileReady(animPlayer: AnimPlayer, bannerItemBinding: BannerItemBinding) {
            // Locks on the class, so calls for every player run one at a time, not just calls for
            // this one.
            synchronized(AnimPlayer::class.java) {
                if (animPlayer.running) {
                    animPlayer.frameReady = false
                    animPlayer.player?.let { player ->
                        player.stopRequested = false
                        player.paused = false
                        player.prepared = true
                        player.renderer.handler?.post(
                            AnimTask(
                                25, player,
                                bannerItemBinding
                            )
                        )
                    }
                    // The render config hears of the file only when not muted; the player start
                    // above runs either way.
                    if (!animPlayer.muted) {
                        animPlayer.callback?.onFileReady(bannerItemBinding)
                    }
                } else {
                    // Start is deferred until the view is ready to render
                    animPlayer.pendingTask = AnimTask(23, animPlayer, bannerItemBinding)
                    animPlayer.animView.b()
                }
            }
        }
    }
}

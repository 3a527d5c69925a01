package app.vap

import animation.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * A listener of a VAP (mp4) animation's play: a subclass overrides the events it acts on, the rest
 * are ignored. The class also keeps state that several screens share: whether the sign-in prompt
 * shows, and list page counters.
 */
open class VapUtils : IAnimListener {
    /** The video's layout is known; false stops the play. */
    open fun onVideoConfigReady(config: AnimConfig): Boolean = true

    override fun onVideoStart() {}

    /** A frame was drawn. */
    open fun onFrameUpdate(frame: Int, config: AnimConfig?) {}

    override fun onVideoComplete() {}

    override fun onVideoDestroy() {}

    /** The play failed: the error's kind and text. */
    override fun onFailed(errorType: Int, errorMsg: String?) {}

    companion object {
        /** Whether the daily sign-in prompt is to be shown. */
        @JvmField var showingSign: Boolean = false

        /** The next page of the family share list to load (from 1). */
        @JvmField var retryCount: Int = 1

        /** The next page of the friend list to load (from 1). */
        @JvmField var priority: Int = 1
    }
}

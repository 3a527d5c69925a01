/*
 * Relays each player event to the listener in the owner view's field d, and skips the relay when d
 * is null. Start and complete first call the view's a(). Config loading first copies the config's
 * width and height into the view's g.
 */
package animation

import com.tencent.qgame.animplayer.AnimView

class AnimListenerForwarder(
    val owner: AnimViewTask,
) : VapListener {
    override fun onVideoStart() {
        val animView: AnimView = owner.view
        animView.a()
        animView.d?.onVideoStart()
    }

    override fun onVideoComplete() {
        val animView: AnimView = owner.view
        animView.a()
        animView.d?.onVideoComplete()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        val animView: AnimView = owner.view
        animView.d?.onVideoRender(frameIndex, config)
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        val animView: AnimView = owner.view
        animView.d?.onFailed(errorType, errorMsg)
    }

    override fun onVideoDestroy() {
        val animView: AnimView = owner.view
        animView.d?.onVideoDestroy()
    }

    override fun onVideoConfigLoaded(config: AnimConfig): Boolean {
        val animView: AnimView = owner.view
        animView.g.width = config.width
        animView.g.height = config.height
        val listener: VapListener? = animView.d
        // With no listener set, the config is accepted by returning true.
        return listener?.onVideoConfigLoaded(config) ?: true
    }
}

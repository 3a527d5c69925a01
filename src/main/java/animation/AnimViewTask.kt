/*
 * Kind 0 builds a forwarder for this view's events; any other kind removes all child views and
 * returns Unit.
 */
package animation

import com.tencent.qgame.animplayer.AnimView

class AnimViewTask(
    val view: AnimView,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (this.kind == 0) {
            return AnimListenerForwarder(this)
        }
        this.view.removeAllViews()
        return Unit
    }
}

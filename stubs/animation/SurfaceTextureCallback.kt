// Stand-in for a part of VAP's player (com.tencent.qgame.animplayer, not served here), under the
// compiled name the copied player (animation.AnimPlayer) uses: the listeners that the player's
// view (app.player.PlayerTextureView) hands each touch to.
package animation

import touch.TouchListener

class SurfaceTextureCallback(val player: AnimPlayer) {
    @JvmField
    val listeners: MutableList<TouchListener> = ArrayList()
}

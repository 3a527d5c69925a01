// Stand-in for a stop task of VAP's player (com.tencent.qgame.animplayer, not served here), under
// the compiled name the copied player (animation.AnimPlayer) uses; the int kind picks the work.
package animation

class AnimStopTask(private val player: AnimationPlayer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            // GUESS: posted on the decoder's thread when a stop comes while nothing decodes: the
            // decoder is released and its thread ends.
            player.release(null, null)
            player.renderer.thread?.quitSafely()
            player.renderer.thread = null
            player.renderer.handler = null
        }
    }
}

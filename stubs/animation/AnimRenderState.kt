// Stand-in for the thread holder of VAP's player (com.tencent.qgame.animplayer, not served here),
// under the compiled name the copied player (animation.AnimPlayer) uses: the thread a worker of the
// player runs on and the handler that posts to it, while one runs.
package animation

import android.os.Handler
import android.os.HandlerThread

class AnimRenderState {
    @Volatile
    var thread: HandlerThread? = null

    @Volatile
    var handler: Handler? = null
}

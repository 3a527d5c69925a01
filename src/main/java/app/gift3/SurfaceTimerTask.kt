package app.gift3

import android.graphics.Color
import android.graphics.PorterDuff
import app.anim.AnimationPlayer
import com.daasuu.library.FPSSurfaceView
import java.util.TimerTask

/**
 * The frame tick of a gift flight surface (kind 3): each tick clears the surface and draws every
 * player on it; once no player is left the frame timer stops, so the next gift starts a new one.
 */
class SurfaceTimerTask(@JvmField val kind: Int, @JvmField val surfaceView: FPSSurfaceView) : TimerTask() {
    override fun run() {
        if (kind != 3) throw IllegalStateException("SurfaceTimerTask kind $kind")
        val view = surfaceView
        synchronized(view.a) {
            if (view.e.isEmpty()) {
                view.g = false
                view.b?.cancel()
                view.b = null
            }
            val holder = view.d ?: return
            val canvas = try {
                holder.lockCanvas()
            } catch (e: IllegalStateException) {
                null
            } ?: return
            try {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // A player may leave the list while it draws (its flight ends), so a copy is drawn.
                for (player in ArrayList(view.e)) {
                    (player as AnimationPlayer).draw(canvas)
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}

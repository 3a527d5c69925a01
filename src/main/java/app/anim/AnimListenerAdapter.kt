package app.anim

import android.os.Handler
import android.os.Looper
import app.vap.VapUtils

/**
 * Listens to a VAP animation's play and tells [onComplete] (with null, on the main thread) when it
 * has played to its end.
 */
class AnimListenerAdapter(private val onComplete: (Any?) -> Any?) : VapUtils() {
    override fun onVideoComplete() {
        Handler(Looper.getMainLooper()).post { onComplete(null) }
    }
}

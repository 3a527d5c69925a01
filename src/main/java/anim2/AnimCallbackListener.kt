package anim2

import android.os.Looper
import app.json.AppDispatchers
import app.vap.VapUtils
import callback.ResultCallback

/**
 * Tells [listener] how a VAP play ended: 0 when it completed, the error's kind when it failed.
 * Each play reports once, on the main thread: VAP calls its listener on its own worker threads
 * (a file that can't be opened fails on the thread that started the play), and what the listener
 * does (a preview's dismiss, the next queued effect) is UI work.
 */
class AnimCallbackListener(private val listener: ResultCallback) : VapUtils() {
    @Volatile
    private var reported = false

    override fun onVideoComplete() = report(0)

    override fun onFailed(errorType: Int, errorMsg: String?) = report(errorType)

    private fun report(code: Int) {
        if (reported) return
        reported = true
        if (Looper.myLooper() == Looper.getMainLooper()) listener.invoke(code)
        else AppDispatchers.main.post { listener.invoke(code) }
    }
}

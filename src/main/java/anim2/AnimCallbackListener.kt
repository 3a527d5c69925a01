package anim2

import app.vap.VapUtils
import callback.ResultCallback

/**
 * Tells [listener] how a VAP play ended: 0 when it completed, the error's kind when it failed.
 * Each play reports once.
 */
class AnimCallbackListener(private val listener: ResultCallback) : VapUtils() {
    @Volatile
    private var reported = false

    override fun onVideoComplete() = report(0)

    override fun onFailed(errorType: Int, errorMsg: String?) = report(errorType)

    private fun report(code: Int) {
        if (reported) return
        reported = true
        listener.invoke(code)
    }
}

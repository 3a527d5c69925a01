/*
 * Builds one of three objects chosen by the kind: a main-looper Handler for 0, an enabled
 * AnimEngine for 1, and a MediaCodec.BufferInfo for any other value.
 */
package animation

import android.media.MediaCodec
import android.os.Handler
import android.os.Looper

class AnimFactory(
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return Handler(Looper.getMainLooper())
            1 -> {
                val engine = AnimEngine()
                engine.enabled = true
                return engine
            }
            else -> return MediaCodec.BufferInfo()
        }
    }

    companion object {
        /**
         * Shared factories, one per kind; each invoke builds a new object.
         */
        val mainHandlerFactory = AnimFactory(0)
        val animEngineFactory = AnimFactory(1)
        val bufferInfoFactory = AnimFactory(2)
    }
}

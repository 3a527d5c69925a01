// Stand-in for VAP's hardware decoder (com.tencent.qgame.animplayer, not served here): feeds the
// extractor's samples to the codec and releases the frames until the end of the stream (run by
// DispatchTask 8). The JVM here has no media codec, so on it the first call fails and reports
// through onError.
package animation

import android.media.MediaCodec
import android.media.MediaExtractor

class AnimationPlayer(private val listener: Listener?) {
    /** Told when decoding fails. */
    fun interface Listener {
        fun onError(code: Int, message: String)
    }

    @Volatile
    var stopRequested = false

    /** Set while the decoder runs. */
    @Volatile
    var prepared = false

    @Volatile
    var paused = false

    /** The thread the decoder runs on, while one runs. */
    val renderer = AnimRenderState()

    @Volatile
    var released = false
        private set

    fun onError(code: Int, message: String) {
        listener?.onError(code, message)
    }

    fun release(codec: MediaCodec?, extractor: MediaExtractor?) {
        runCatching { codec?.stop() }
        runCatching { codec?.release() }
        runCatching { extractor?.release() }
        released = true
    }

    companion object {
        private const val TIMEOUT_US = 10_000L

        @JvmStatic
        fun decode(player: AnimationPlayer, extractor: MediaExtractor, codec: MediaCodec) {
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var outputDone = false
            while (!outputDone && !player.stopRequested) {
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val buffer = codec.getInputBuffer(inIndex)!!
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (outIndex >= 0) {
                    codec.releaseOutputBuffer(outIndex, info.size != 0)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true
                }
            }
            player.release(codec, extractor)
        }
    }
}

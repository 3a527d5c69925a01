// Stand-in for a task of VAP's player (com.tencent.qgame.animplayer, not served here), under the
// compiled name the copied player (animation.AnimPlayer) uses; the int kind picks the work.
package animation

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import app.task2.DispatchTask
import kotlin.jvm.internal.Ref

class AnimTask(private val kind: Int, private val target: Any, private val file: BannerItemBinding) : Runnable {
    override fun run() {
        when (kind) {
            // Posted on the decoder's thread once the file is ready: its video track is decoded.
            25 -> decode(target as AnimationPlayer)
            // Kept while the view is not ready to render: the file is handed on again.
            23 -> AnimPlayer.onFileReady(target as AnimPlayer, file)
        }
    }

    private fun decode(player: AnimationPlayer) {
        val extractor = Ref.ObjectRef<MediaExtractor?>()
        val codec = Ref.ObjectRef<MediaCodec?>()
        try {
            extractor.element = MediaExtractor().apply { setDataSource(file.file.path) }
            val ex = extractor.element!!
            val track = (0 until ex.trackCount).firstOrNull {
                ex.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            }
            if (track == null) {
                player.onError(10007, "no video track")
                player.release(null, ex)
                return
            }
            ex.selectTrack(track)
            val format = ex.getTrackFormat(track)
            codec.element = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!).apply {
                configure(format, null, null, 0)
                start()
            }
        } catch (e: Exception) {
            player.onError(10002, "MediaCodec exception e=$e")
            player.release(codec.element, extractor.element)
            return
        }
        DispatchTask(codec.element, player, extractor, codec, 8).run()
    }
}

package app.task

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Releases a surface once it is no longer used, chosen by [kind]: 9 releases the metering session's
 * [surface] and its [texture] (EntranceEffectPlayer.createSessionConfig).
 */
class SurfaceReleaseTask(@JvmField val kind: Int, @JvmField val surface: Surface, @JvmField val texture: SurfaceTexture) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                surface.release()
                texture.release()
            }
            else -> throw IllegalArgumentException("SurfaceReleaseTask kind $kind")
        }
    }
}

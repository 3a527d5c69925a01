package app.camera

import android.graphics.SurfaceTexture
import android.view.Surface

/** Releases a surface and the texture behind it once its consumer is done (kind 0). */
class ReleaseCallback(val kind: Int, val surface: Surface, val texture: SurfaceTexture) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        surface.release()
        texture.release()
    }
}

package app.view

import androidx.camera.core.SurfaceRequest

/**
 * A texture view's camera surface: the request it serves now and that request's result (null
 * when none), and the listener told once the surface is released.
 */
class TextureSurfaceHolder {
    @JvmField
    var surfaceRequest: SurfaceRequest? = null

    @JvmField
    var surfaceResult: Any? = null

    @JvmField
    var releaseListener: ReleaseListener? = null

    /** Told when the surface has been released. */
    fun interface ReleaseListener {
        fun onReleased()
    }
}

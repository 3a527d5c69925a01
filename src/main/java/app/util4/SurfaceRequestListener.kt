package app.util4

/** Told when a camera asks for a surface to draw into. */
interface SurfaceRequestListener {
    fun onSurfaceReady(surface: PendingSurface)
}

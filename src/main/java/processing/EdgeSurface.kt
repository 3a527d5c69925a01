package processing

import android.view.Surface
import app.task.StreamSpecValue
import futures.ChainFuture

/**
 * A surface between two stages of the camera pipeline: its stream, whether it carries the camera's
 * transform, and the surface the next stage gives (once, [consumerLinked]).
 */
class EdgeSurface(@JvmField val streamSpec: StreamSpecValue, @JvmField val cameraTransform: Boolean) {
    /** The surface of the stage that consumes this edge, once it provides one. */
    class SettableSurface {
        private val future = ChainFuture<Surface>()

        fun surfaceFuture(): ChainFuture<Surface> = future

        fun provide(surface: Surface) {
            future.complete(surface)
        }
    }

    @JvmField
    var consumerLinked = false

    @JvmField
    val settableSurface = SettableSurface()

    private var closed = false

    fun checkNotClosed() = check(!closed) { "Edge is already closed." }

    fun close() {
        closed = true
    }
}

package app.util4

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

/**
 * A camera's request for a surface of [resolution]: the surface is handed over through provide,
 * and [onRelease] runs on the given executor once the camera is done with it.
 */
class PendingSurface(val resolution: Size, private val onProvided: (Surface) -> Unit = {}) {
    private var released: Runnable? = null

    fun provide(surface: Surface, executor: Executor, onRelease: (Any?) -> Unit) {
        released = Runnable { executor.execute { onRelease(surface) } }
        onProvided(surface)
    }

    /** The camera is done with the surface: its release action runs. */
    fun release() {
        released?.run()
        released = null
    }
}

package processing

import android.view.Surface
import camera.OutputTransform
import futures.ChainFuture

/**
 * Once the consumer's surface is there, makes the output that draws the two cameras' frames on it
 * ([format], each camera's transform).
 */
class LinkTask(
    private val edge: EdgeSurface,
    private val settable: EdgeSurface.SettableSurface,
    private val format: Int,
    private val primary: OutputTransform,
    private val secondary: OutputTransform,
) : (Surface) -> ChainFuture<LinkTask.LinkedOutput> {
    /** An output surface with the placement of each camera's frames. */
    class LinkedOutput(
        @JvmField val surface: Surface,
        @JvmField val format: Int,
        @JvmField val primary: OutputTransform,
        @JvmField val secondary: OutputTransform,
    )

    override fun invoke(surface: Surface): ChainFuture<LinkedOutput> {
        val result = ChainFuture<LinkedOutput>()
        try {
            edge.checkNotClosed()
            result.complete(LinkedOutput(surface, format, primary, secondary))
        } catch (e: IllegalStateException) {
            result.fail(e)
        }
        return result
    }
}

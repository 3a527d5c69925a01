package callbacks

import android.util.Log
import app.task.RoomViewBinding
import futures.FutureListener
import processing.EdgeSurface
import processing.SurfaceProcessorRef

/**
 * The outcome of linking an output surface (kind 12): the linked output goes to the owner's surface
 * processor ([RoomViewBinding.first]); a failure is logged.
 */
class FutureCallbackTask(
    private val kind: Int,
    private val owner: RoomViewBinding,
    private val edge: EdgeSurface,
    private val flag: Boolean,
) : FutureListener.Callback {
    override fun onSuccess(value: Any?) {
        if (value != null) (owner.first as SurfaceProcessorRef).onOutputSurface(value)
    }

    override fun onFailure(error: Throwable) {
        Log.w("DualSurfaceProcessorNode", "Failed to link the output surface", error)
    }
}

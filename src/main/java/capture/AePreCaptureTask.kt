package capture

/** The auto-exposure pre-capture step of a still capture on [camera]; [pipelineState] records it. */
class AePreCaptureTask(@JvmField val camera: CameraController) {
    @JvmField
    val pipelineState = PipelineState()

    /** What the capture pipeline has done so far. */
    class PipelineState {
        @Volatile
        @JvmField
        var precaptureTriggered = false
    }
}

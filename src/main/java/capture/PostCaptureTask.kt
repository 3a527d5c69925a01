package capture

/** The step after a still capture on [camera]: it resets the capture control. */
class PostCaptureTask(@JvmField val camera: CameraController)

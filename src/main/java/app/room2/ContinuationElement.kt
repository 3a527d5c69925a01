package app.room2

/**
 * One camera control (e.g. the torch) on [cameraManager]: the state asked for ([targetState]),
 * whether the camera is [active], and the request still waiting for its session update.
 */
class ContinuationElement(@JvmField val cameraManager: CameraManager) {
    @JvmField
    var targetState = false

    @JvmField
    var active = false

    @JvmField
    var pendingRequest: CameraRequest? = null
}

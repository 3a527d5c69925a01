package capture

/** Work on a camera controller's listeners; [kind] picks it. 1: removes [listener] from [controller]. */
class ListenerRunnable(
    private val kind: Int,
    private val controller: CameraController,
    private val listener: ResultListener,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> controller.removeCaptureResultListener(listener)
            else -> throw IllegalStateException("ListenerRunnable kind $kind")
        }
    }
}

package capture

import java.util.concurrent.ScheduledExecutorService

/** A wait for a capture result on [cameraController], given up after [timeoutNanos] ([scheduler] times it). */
class ResultWaitTask(
    @JvmField val cameraController: CameraController,
    @JvmField val scheduler: ScheduledExecutorService,
    @JvmField val timeoutNanos: Long,
)

package z3

/**
 * Stand-in for Play services' call record under its compiled name: the method key, the result and
 * error codes, the byte count and end time, the calling module and entry point, the service id
 * and the time taken.
 */
@Suppress("ClassName")
class j(
    @JvmField val methodKey: Int,
    @JvmField val resultCode: Int,
    @JvmField val errorCode: Int,
    @JvmField val bytes: Long,
    @JvmField val endTime: Long,
    @JvmField val moduleId: String?,
    @JvmField val entryPoint: String?,
    @JvmField val serviceId: Int,
    @JvmField val elapsedMs: Int
)

package r

import java.util.concurrent.Executor

/** A camera's focus and metering control and the executor ([b]) its work runs on. */
@Suppress("ClassName")
class i0_2(@JvmField val b: Executor)

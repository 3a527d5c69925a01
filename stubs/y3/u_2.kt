package y3

/**
 * Stand-in for Play services' telemetry message under its compiled name: one call's record [a]
 * with the batch's [maxCalls], [timeoutMs] and [intervalMs].
 */
@Suppress("ClassName")
class u_2(@JvmField val a: z3.j, @JvmField val maxCalls: Int, @JvmField val timeoutMs: Int, @JvmField val intervalMs: Int)

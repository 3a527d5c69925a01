package z3

/**
 * Stand-in for Play services' per-connection telemetry settings under its compiled name: [b] on,
 * [c] timing on, [d] the method keys included (or null), [e] the call limit, [f] the method keys
 * excluded (or null).
 */
@Suppress("ClassName")
class f_2(@JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: IntArray?, @JvmField val e: Int, @JvmField val f: IntArray?)

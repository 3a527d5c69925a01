package z3

/**
 * Stand-in for Play services' root telemetry settings under its compiled name: [a] calls per batch,
 * [b] call telemetry on, [c] call timing on, [d] batch timeout and [e] batch interval in ms.
 */
@Suppress("ClassName")
class l_2(@JvmField val a: Int, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: Int, @JvmField val e: Int)

package Z2

/** An event to send: its payload ([a]) and priority ([b]). */
@Suppress("ClassName")
class a_2(@JvmField val a: Any?, @JvmField val b: c_2)

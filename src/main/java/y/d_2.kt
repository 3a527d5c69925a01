package y

/** A camera's state: its [type] and the [error] it holds, if any. */
@Suppress("ClassName")
class d_2(@JvmField val type: Int, @JvmField val error: e_2?)

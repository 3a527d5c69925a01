package hd

/** An engine packet: [a] is its type ("open", "close", "message" ...), [b] its data. */
@Suppress("ClassName")
class b_2(@JvmField val a: String?, @JvmField val b: Any? = null)

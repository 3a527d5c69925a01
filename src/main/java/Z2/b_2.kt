package Z2

/** The encoding an event is sent in (e.g. "json"). */
@Suppress("ClassName")
class b_2(@JvmField val a: String)

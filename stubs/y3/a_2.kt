package y3

/** Stand-in for Play services' API key under its compiled name: names one API a client calls. */
@Suppress("ClassName")
class a_2(@JvmField val name: String)

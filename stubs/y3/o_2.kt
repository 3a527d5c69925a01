package y3

/**
 * Stand-in for Play services' per-API connection entry under its compiled name: [e] is the
 * connected client, [o] how many calls it has made.
 */
@Suppress("ClassName")
class o_2(@JvmField val e: Any?) {
    @JvmField
    var o = 0
}

package z3

/**
 * Stand-in for Play services' client base under its compiled name: [v] is the connection info
 * (null until connected), [q] the service id; [d] tells whether it is still connecting.
 */
@Suppress("ClassName")
open class e_2(@JvmField val q: Int) {
    @JvmField
    var v: Info? = null

    /** Whether the client is still connecting. */
    open fun d(): Boolean = v == null

    /** A connection's info: [d] its telemetry settings, or null. */
    class Info(@JvmField val d: f_2?)
}

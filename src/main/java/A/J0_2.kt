package A

/** A camera session's configuration: its output surfaces ([b]) and the surface [f] closed when one fails. */
@Suppress("ClassName")
open class J0_2 {
    @JvmField
    val surfaces = ArrayList<W_2>()

    @JvmField
    var f: W_2? = null

    fun b(): List<W_2> = surfaces
}

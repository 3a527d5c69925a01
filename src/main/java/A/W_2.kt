package A

/** An output surface of a camera session; [a] closes it, after which it takes no frames. */
@Suppress("ClassName")
open class W_2 {
    @Volatile
    @JvmField
    var closed = false

    open fun a() {
        closed = true
    }

    /** How many sessions hold the surface now. */
    @Volatile
    @JvmField
    var useCount = 0

    /** A session that held the surface lets it go. */
    open fun b() {
        if (useCount > 0) useCount--
    }
}

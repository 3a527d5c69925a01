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
}

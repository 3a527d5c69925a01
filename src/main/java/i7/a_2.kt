package i7

/** An image wrapper of a capture node; [c] is the request it delivers to, null once dropped. */
@Suppress("ClassName")
class a_2 {
    @JvmField
    var c: Any? = null
}

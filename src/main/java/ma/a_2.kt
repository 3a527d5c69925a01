package ma

/** A capture node: the request it is working on ([a], null when none) and its image wrapper [e]. */
@Suppress("ClassName")
class a_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var e: Any? = null
}

package C1

/** A holder of one text value [a]. */
@Suppress("ClassName")
class h_2 {
    @JvmField
    var a: String? = null
}

package w3

/** A shared value under its compiled name; [e] is its one instance. */
@Suppress("ClassName")
class e_2 {
    companion object {
        @JvmField
        val e = e_2()
    }
}

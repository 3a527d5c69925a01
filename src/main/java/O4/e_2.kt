package O4

/** Makes one component from the [Eb.e_2] it may ask its dependencies from. */
@Suppress("ClassName")
fun interface e_2 {
    fun d(container: Eb.e_2): Any
}

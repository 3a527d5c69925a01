package E

/** Keys of the target options in a config bundle: the target class ([z0]) and name ([y0]). */
@Suppress("ClassName")
object l_2 {
    @JvmField
    val z0: Any = "camerax.core.target.class"

    @JvmField
    val y0: Any = "camerax.core.target.name"
}

package app.camera2

/** The ordinal of a constant numbered from 1. */
object Ordinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}

package core

/** The capture settings used when a request sets none. */
object CaptureDefaults {
    /** The default capture mode (0: minimize latency). */
    @JvmField
    var mode = 0
}

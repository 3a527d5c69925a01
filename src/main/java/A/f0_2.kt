package A

/** Told of a new value; in the camera code, the observer of a camera's state is handed on. */
@Suppress("ClassName")
fun interface f0_2 {
    fun a(value: g0_2)
}

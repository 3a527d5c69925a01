package Z2

/** How urgently an event is sent. */
@Suppress("ClassName")
enum class c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}

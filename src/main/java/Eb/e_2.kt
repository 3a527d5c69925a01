package Eb

/** The components a component factory may ask for, by type ([a]). */
@Suppress("ClassName")
interface e_2 {
    fun a(type: Class<*>): Any?
}

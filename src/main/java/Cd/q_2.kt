package Cd

/** Work that takes three values (a result code, its data and a message) and hands back its result, under its compiled name. */
interface q_2 {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any
}

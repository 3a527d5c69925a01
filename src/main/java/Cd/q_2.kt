package Cd

/**
 * Work that takes three values (a result code, its data and a message) and hands back its result,
 * under its compiled name; callers that take a result callback call it as a function.
 */
interface q_2 : (Any?, Any?, Any?) -> Any {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = a(p1, p2, p3)
}

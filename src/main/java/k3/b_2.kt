package k3

/** Work done on the event database in one transaction: [apply_2] gets the database. */
@Suppress("ClassName")
fun interface b_2 {
    fun apply_2(obj: Any?): Any
}

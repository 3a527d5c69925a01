package b4

/**
 * Stand-in for Play services' task completion source under its compiled name: [a] is the task
 * that a client call completes with a result ([l_2.k]) or a failure ([l_2.j]), once.
 */
@Suppress("ClassName")
class h_2 {
    @JvmField
    val a = l_2()
}

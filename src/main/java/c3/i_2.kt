package c3

/** Where events go: the back end ([a]) and the priority ([c]) they are sent with. */
@Suppress("ClassName")
class i_2(@JvmField val a: String, @JvmField val c: Z2.c_2) {
    /** The same back end with another priority. */
    fun b(priority: Z2.c_2): i_2 = i_2(a, priority)
}

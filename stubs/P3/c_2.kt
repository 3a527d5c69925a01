package P3

/** Stand-in for the Play services client that builds its calls' requests (see [d_2]). */
@Suppress("ClassName")
open class c_2 : d_2()

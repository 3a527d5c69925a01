package fc

import V.f_2

/** An empty parameter map of the given capacity (the request helpers' compiled name). */
@Suppress("ClassName")
object g_2 {
    @JvmStatic
    fun e(capacity: Int, unused: Boolean): f_2<String, Any> = f_2(capacity)
}

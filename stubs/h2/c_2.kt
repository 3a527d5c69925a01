// Stand-in for a Google datatransport internal under its compiled name (h2.c_2; datatransport is
// not available here): a factory that builds its object when asked.
package h2

@Suppress("ClassName")
interface c_2 {
    fun create(): Any
}

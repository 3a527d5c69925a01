package ke

import okio.Options

/** Options under their compiled name: [g] makes okio [Options] of the given byte runs. */
@Suppress("ClassName")
object b_2 {
    @JvmStatic
    fun g(values: Array<k?>): Options = Options.of(*Array(values.size) { values[it]!!.a })
}

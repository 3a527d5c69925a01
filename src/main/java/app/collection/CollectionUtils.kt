package app.collection

import app.util.pair.Tuple2
import params.ParamMap

/** Collection helpers: lists of arrays, parameter maps, and the index overflow failure. */
object CollectionUtils {
    /** A list backed by [items]. */
    @JvmStatic fun <T> asList(items: Array<out T>): List<T> = items.asList()
    @JvmStatic fun <T> toArrayList(items: Array<out T>): ArrayList<T> = arrayListOf(*items)

    @JvmStatic fun arrayMapOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun arrayMapOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)

    /** Fails as a counted loop does when its index passes Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

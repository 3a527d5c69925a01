/*
 * Serializes any value to a JSON string with a Gson instance taken from a lazily built holder, and
 * toJson2 simply calls toJson.
 */
package app.json

import app.egg.ServiceFactory
import app.vap.LazyFactory
import com.google.gson.Gson

object JsonUtils {
    @JvmField
    val gsonLazy = LazyFactory.o(ServiceFactory(3))

    @JvmStatic
    val gson: Gson
        get() = gsonLazy.value as Gson

    @JvmStatic
    fun toJson(obj: Any?): String = this.gson.toJson(obj)

    @JvmStatic
    fun toJson2(obj: Any?): String = toJson(obj)
}

package common

import org.json.JSONArray

/** Reads a JSON array of strings. */
object ParamListParser {
    @JvmStatic
    fun parseList(array: JSONArray): MutableList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }
}

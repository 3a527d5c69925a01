package common

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/** Reads a JSON array of strings, and a stream's text. */
object ParamListParser {
    /** The whole stream as UTF-8 text; the stream is closed. */
    @JvmStatic
    fun readStream(stream: InputStream): String = stream.use { String(it.readBytes(), Charsets.UTF_8) }

    /** Parameters sent along with every instrument report; this app adds none. */
    @JvmStatic
    fun getExtraParams(): JSONObject? = null

    @JvmStatic
    fun parseList(array: JSONArray): MutableList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }
}

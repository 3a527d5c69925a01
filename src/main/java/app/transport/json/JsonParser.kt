package app.transport.json

import org.json.JSONObject
import java.io.Reader

/** The collection server's reply: how long (ms) to wait before the next request. */
class JsonParser(@JvmField val waitMillis: Long) {
    companion object {
        /** Reads the reply's JSON from [reader]; a reply without a wait gives 0. */
        @JvmStatic
        fun parse(reader: Reader): JsonParser {
            val json = JSONObject(reader.readText())
            return JsonParser(json.optLong("nextRequestWaitMillis", 0L))
        }
    }
}

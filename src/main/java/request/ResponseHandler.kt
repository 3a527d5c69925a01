package request

import okhttp3.Response

/**
 * Collects what one HTTP call answered: the [response] itself and named entries put as the
 * answer is read ("responseHeaders", "data", "success", or "error" with its exception).
 */
class ResponseHandler {
    @JvmField
    var response: Response? = null

    @JvmField
    val entries: MutableMap<String, Any?> = LinkedHashMap()

    fun put(key: String, value: Any?) {
        entries[key] = value
    }

    /** Records [key] with no value (a mark such as "success"). */
    fun put(key: String) {
        entries[key] = true
    }

    fun isSuccess(): Boolean = entries.containsKey("success")
}

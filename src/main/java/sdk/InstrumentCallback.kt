package sdk

import org.json.JSONObject

/** Gets the answer to an instrument report request, or null when it was not sent. */
fun interface InstrumentCallback {
    fun onCompleted(response: JSONObject?)
}

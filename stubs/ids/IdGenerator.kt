// Stand-in for the Facebook SDK's graph request (sign-in and its reports are not available here):
// a POST request built for a graph path; executing it sends nothing and tells the callback that
// there is no answer.
package ids

import org.json.JSONObject
import sdk.InstrumentCallback

object IdGenerator {
    /** A POST of [params] to [path] for [accessToken] (null: the app's own). */
    @JvmStatic
    fun post(accessToken: Any?, path: String, params: JSONObject, callback: InstrumentCallback?): GraphPost =
        GraphPost(path, params, callback)

    class GraphPost(val path: String, val params: JSONObject, private val callback: InstrumentCallback?) {
        /** No graph server is reachable here: the callback gets null (not sent). */
        fun execute() {
            callback?.onCompleted(null)
        }
    }
}

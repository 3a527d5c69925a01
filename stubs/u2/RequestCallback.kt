// Stand-in for the Facebook SDK's GraphRequest.Callback (Facebook is not available here): what a
// Graph request hands its answer to, picked by kind.
package u2

import android.util.Log

class RequestCallback(@JvmField val kind: Int) {

    /** Kind 2: the answer to an app_indexing request, which is only logged. */
    fun onCompleted(response: Any?) {
        when (kind) {
            2 -> Log.d("AppIndexing", "app_indexing response: $response")
            else -> Log.d("GraphRequest", "response for callback kind $kind: $response")
        }
    }
}

// Stand-in for the Facebook SDK's GraphRequest (Facebook is not available here): a request to the
// Graph API that is built and carried, but that no Facebook server ever answers.
package u2

import android.os.Bundle
import app.fbcore.AccessToken
import org.json.JSONObject

class ApiRequest(
    @JvmField val accessToken: AccessToken?,
    @JvmField val graphPath: String?,
    @JvmField var graphObject: JSONObject?,
    @JvmField var httpMethod: String
) {
    @JvmField
    var parameters: Bundle? = null

    var callback: RequestCallback? = null
        private set

    fun setCallback(callback: RequestCallback?) {
        this.callback = callback
    }
}

// Stand-in for the Facebook SDK's GraphRequest factory (Facebook is not available here): builds
// Graph API requests that nothing sends.
package h2

import app.fbcore.AccessToken
import org.json.JSONObject
import u2.ApiRequest
import u2.RequestCallback

object IdGenerator {
    /** A POST to graphPath carrying graphObject, answered to callback. */
    @JvmStatic
    fun newRequest(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: RequestCallback?): ApiRequest {
        val request = ApiRequest(accessToken, graphPath, graphObject, "POST")
        request.setCallback(callback)
        return request
    }
}

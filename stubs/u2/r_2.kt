// Stand-in for the Facebook SDK's settings under the app's compiled name (u2.r_2; Facebook is not
// available here): the app's context, and the Graph API version that dialog paths name.
package u2

import android.content.Context
import app.util.ResourceUtils

@Suppress("ClassName")
object r_2 {
    private const val GRAPH_API_VERSION = "v16.0"

    /** The application's context. */
    @JvmStatic
    fun a(): Context = ResourceUtils.getAppContext()

    /** The Graph API version, e.g. "v16.0". */
    @JvmStatic
    fun d(): String = GRAPH_API_VERSION
}

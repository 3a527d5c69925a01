// Stand-in for the Facebook SDK's URL helpers under the app's compiled name (N2.I_2; Facebook is
// not available here): the host of the SDK's web dialogs, and https URIs built from a host, a path
// and query parameters.
package N2

import android.net.Uri
import android.os.Bundle

@Suppress("ClassName")
object I_2 {
    /** The host that serves the SDK's web dialogs. */
    @JvmStatic
    fun p(): String = "m.facebook.com"

    /** https://[authority][path], with each non-null entry of [params] as a query parameter. */
    @JvmStatic
    fun a(authority: String?, path: String?, params: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        params?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            params.get(key)?.let { builder.appendQueryParameter(key, it.toString()) }
        }
        return builder.build()
    }
}

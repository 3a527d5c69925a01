// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the advertising identifiers,
// which come from Play services; those count as absent here, so none are read.
package config

import android.content.Context

object AttributionIdentifierReader {
    class AttributionIdentifiers(@JvmField val isTrackingLimited: Boolean)

    @JvmStatic
    fun read(context: Context): AttributionIdentifiers? = null
}

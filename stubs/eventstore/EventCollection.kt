// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: logged events by app id ([kind]
// is the constructor the caller meant).
package eventstore

import events.AppIdKey

class EventCollection(@JvmField val kind: Int) {
    @JvmField
    val events = LinkedHashMap<AppIdKey, MutableList<Any?>>()

    fun keySet(): Set<AppIdKey> = events.keys
}

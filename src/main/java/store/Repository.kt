package store

import java.util.concurrent.ConcurrentHashMap

/** Values that screens hand one another; cleared whenever a base fragment is destroyed. */
object Repository {
    @JvmField
    val entries: MutableMap<String, Any?> = ConcurrentHashMap()
}

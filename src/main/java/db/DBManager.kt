package db

import io.objectbox.BoxStore
import meta.EntityMetadata

/** The app's object store: opened at startup, closed and reopened when the store changes. */
object DBManager {
    @JvmField
    @Volatile
    var boxStore: BoxStore? = null

    /** Opens the store unless it is open; returns it. */
    @JvmStatic
    @Synchronized
    fun open(): BoxStore {
        boxStore?.let { if (!it.isClosed) return it }
        val store = BoxStore(*EntityMetadata.all())
        boxStore = store
        return store
    }
}

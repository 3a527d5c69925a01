package app.network

import app.box.BoxInfo
import db.DBManager
import io.objectbox.BoxStore
import meta.EntityMetadata
import kotlin.reflect.KClass

/** The app's object store and the box of each entity class. */
object NetworkClient {
    /** Gives the open store of [DBManager], opening it if needed. */
    class StoreHolder {
        fun getStore(): BoxStore = DBManager.open()
    }

    @JvmField
    val boxStore = StoreHolder()

    @JvmStatic
    fun <T : Any> boxFor(kClass: KClass<T>): BoxInfo<T> {
        val info = EntityMetadata.all().firstOrNull { it.entityClass == kClass.java }
            ?: throw IllegalArgumentException("$kClass is not an entity")
        @Suppress("UNCHECKED_CAST")
        return BoxInfo(boxStore.getStore(), info as io.objectbox.EntityInfo<T>)
    }
}

package app.gift2

import app.box.BoxInfo
import app.factory.ObjectFactory
import app.utils.CommonUtils
import callback.Callback
import callback.ResultCallback
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity

/** The stored version of each gift type's list (ObjectBox), so a list is fetched again only when it changed. */
class GiftVersionSaver : CommonUtils() {
    companion object {
        /** The one saver (ObjectFactory kind 4). */
        @JvmField
        val lock: Lazy<GiftVersionSaver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObjectFactory(4).invoke() as GiftVersionSaver }

        @JvmField
        val lazyInstance: Lazy<GiftVersionSaver> = lock
    }

    override fun getEntityInfo(): BoxInfo<*> = ObjectFactory(5).invoke() as BoxInfo<*>

    fun saveVersion(giftType: String, giftVersion: String) {
        val rec = GiftVersionDBEntity()
        // The gift type is also the record id, so each gift type maps to exactly one id.
        rec.unique = giftType
        rec.giftType = giftType
        rec.giftVersion = giftVersion
        putEntities(mutableListOf(rec), null)
    }

    /** Hands every stored version to [callback]. */
    fun queryAll(callback: ResultCallback) = subscribeEntities(callback)

    /** Forgets every stored version (after the gift files were cleared), then runs [onDone]. */
    fun refresh(onDone: Callback?) = removeAllEntities(onDone)
}

package app.gift2

import app.utils.CommonUtils
import app.objectbox.BoxInfo
import app.factory.ObjectFactory
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity

class GiftVersionSaver : CommonUtils() {
    companion object {
        @JvmField
        val lock = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObjectFactory() }
    }

    override val entityInfo: BoxInfo by lazy {
        ObjectFactory()
    }

    fun saveGiftVersion(giftType: String, giftVersion: String) {
        val rec = GiftVersionDBEntity()
        // The gift type is also the record id, so each gift type maps to exactly one id.
        rec.setId(giftType)
        rec.setGiftType(giftType)
        rec.giftVersion = giftVersion
        subscribeEntities(mutableListOf(rec), null)
    }
}

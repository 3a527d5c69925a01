package order

import com.nw.nawa.voice.business.main.entity.CommonBannerEntity

/**
 * Picks the sort key of a queued item, one key per kind (the caller passes the kind):
 * 13: a room banner's rank by what it shows, in the order the banner controller shows an entity's
 * payloads: gift 0, expand bean 1, egg 2, lucky bag 3, unlock gift 4, SVIP 5, lucky wheel 6, none 7.
 */
class BannerOrder(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        13 -> {
            val entity = item as CommonBannerEntity
            when {
                entity.giftBannerData != null -> 0
                entity.expandBeanData != null -> 1
                entity.eggData != null -> 2
                entity.valnoToInfo != null -> 3
                entity.unLockGift != null -> 4
                entity.svipLevelUp != null -> 5
                entity.luckyWheelEntity != null -> 6
                else -> 7
            }
        }
        else -> throw IllegalStateException("BannerOrder: no key of kind $kind")
    }
}

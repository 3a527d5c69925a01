package app.rank.state

import app.region.RegionSelection

/** The rank pages' region, under the name the rank screen resets it by; -1 means global. */
object RankTabState {
    @JvmStatic
    var defaultIndex: Int
        get() = RegionSelection.regionId
        set(value) {
            RegionSelection.regionId = value
        }
}

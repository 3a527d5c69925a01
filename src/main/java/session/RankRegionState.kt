package session

import app.region.RegionSelection

/** The reward lists' region under the name the reward screens use; -1 means global. */
object RankRegionState {
    @JvmStatic
    var regionId: Int
        get() = RegionSelection.regionId
        set(value) {
            RegionSelection.regionId = value
        }
}

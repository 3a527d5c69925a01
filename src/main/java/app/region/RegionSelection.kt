package app.region

import region.RegionState

/** The region picked for the rank reward lists; -1 (also when none is picked yet) means global. */
object RegionSelection {
    @JvmStatic
    var regionId: Int
        get() = RegionState.rewardRegionId ?: -1
        set(value) {
            RegionState.rewardRegionId = value
        }
}

package app.region

import region.RegionState

/** The region picked for the rank lists; -1 (also when none is picked yet) means global. */
object RegionConfig {
    @JvmStatic
    var regionId: Int
        get() = RegionState.regionId ?: -1
        set(value) {
            RegionState.regionId = value
        }
}

package region

/** The region the user picked for the rank lists, and the one picked for the reward lists (null: none yet). */
object RegionState {
    @JvmField
    var regionId: Int? = null

    @JvmField
    var rewardRegionId: Int? = null
}

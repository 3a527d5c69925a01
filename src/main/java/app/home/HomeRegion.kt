package app.home

import com.nw.nawa.voice.business.profile.entity.RegionInfoVO

/** The region picked in the home region dialog; its country list shows that region's rooms. */
object HomeRegion {
    @JvmStatic
    var selected: RegionInfoVO? = null
}

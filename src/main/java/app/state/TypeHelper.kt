package app.state

import app.home.HomeRegion
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO

/** The home lists' paging state (the page each list asked for last) and the picked home region. */
object TypeHelper {
    @JvmStatic var hotPageNo: Int = 1
    @JvmStatic var countryPageNo: Int = 1
    @JvmStatic var attentionPageNo: Int = 1
    @JvmStatic var recentPageNo: Int = 1
    @JvmStatic var joinedPageNo: Int = 1

    @JvmStatic
    var regionInfo: RegionInfoVO?
        get() = HomeRegion.selected
        set(value) {
            HomeRegion.selected = value
        }
}

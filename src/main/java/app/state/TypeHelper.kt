package app.state

import app.home.HomeRegion
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO

/**
 * The home lists' paging state (the page each list asked for last) and the home region: the picked one, else the
 * signed-in user's own region (the one the country tabs are labelled with).
 */
object TypeHelper {
    @JvmStatic var hotPageNo: Int = 1
    @JvmStatic var countryPageNo: Int = 1
    @JvmStatic var attentionPageNo: Int = 1
    @JvmStatic var recentPageNo: Int = 1
    @JvmStatic var joinedPageNo: Int = 1

    @JvmStatic
    var regionInfo: RegionInfoVO?
        get() = HomeRegion.selected ?: UserSession.currentUser?.regionInfoVO
        set(value) {
            HomeRegion.selected = value
        }
}

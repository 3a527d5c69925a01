package app.home.newuser

import app.like.ui.ListPageFragment
import com.nw.nawa.voice.R
import region.RegionDialog

/**
 * The "popular" tab of the home page: the banner pages ([pageList]) over the room list, with a
 * region picker ([regionDialog]) opened from its second tab.
 */
class PopularPageFragment : ListPageFragment() {
    /** The banners shown at the top. */
    val pageList: MutableList<Any?> = ArrayList()
    /** The region picker while it is open. */
    var regionDialog: RegionDialog? = null
    /** The room list mode: 0 a grid of small items, 1 a list of big ones. */
    var currentRoomMode = 0
    /** The item size of each mode, in px. */
    var bigItemSize = 0
    var smallItemSize = 0
    /** The tab on show. */
    var tabPosition = 0

    override fun titleRes(): Int = R.string.s2_popular
}

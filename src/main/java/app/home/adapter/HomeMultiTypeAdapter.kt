/*
 * Registers the home list delegates under view types 1 to 4. The flag reaches the two room
 * delegates and the fragment reaches the banner delegate.
 */
package app.home.adapter

import app.adapter.BaseItemAdapter
import app.profile.tabs.TypeSpecFactory
import app.ui.base.BaseFragment
import com.nw.nawa.voice.business.home.entity.HomeUIEntity

class HomeMultiTypeAdapter(fragment: BaseFragment, showBadge: Boolean) : BaseItemAdapter() {
    /**
     * Without a flag, the entrance badges stay off.
     */
    constructor(fragment: BaseFragment) : this(fragment, false)

    init {
        // Delegates keyed by item view type
        register<HomeUIEntity>(1, RoomHomeItemBinder())
        register<HomeUIEntity>(2, HomeRoomDelegate(showBadge))
        register<HomeUIEntity>(4, HomeRoomFrameDelegate(showBadge))
        register<HomeUIEntity>(3, HomeBannerDelegate(fragment))

        this.typeSpecFactory = TypeSpecFactory(13)

    }

}

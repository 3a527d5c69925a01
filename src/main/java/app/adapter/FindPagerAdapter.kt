package app.adapter

import app.api.FindFragment
import app.discover.DiscoverPageAdapter

/** The find page's pager: one page per tab, each drawn as the discover page. */
class FindPagerAdapter(fragment: FindFragment) : BaseItemAdapter() {
    init {
        addItemType(0, DiscoverPageAdapter(fragment))
    }
}

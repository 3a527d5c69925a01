package tabs

import stack.SupportFragment

/** A screen of tabbed pages; [selectedIndex] is the page to show. */
open class TabPagerFragment : SupportFragment() {
    @JvmField
    var selectedIndex = 0
}

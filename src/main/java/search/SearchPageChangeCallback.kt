package search

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the search page's tab strip in step with its pager: the strip follows each scroll frame
 * and selects the tab of the settled page. Nothing happens while the page has no binding.
 */
class SearchPageChangeCallback(val fragment: SearchFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        fragment.binding?.tabSearch?.setScrollPosition(position, positionOffset, true, true)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tabLayout = fragment.binding?.tabSearch ?: return
        tabLayout.selectTab(tabLayout.getTabAt(position), true)
    }
}

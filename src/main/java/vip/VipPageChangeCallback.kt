package vip

import androidx.viewpager2.widget.ViewPager2

/** Keeps the VIP page's level tabs in step with its pager; does nothing while the page has no binding. */
class VipPageChangeCallback(private val fragment: VipFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        fragment.binding?.tabLayout?.setScrollPosition(position, positionOffset, true, true)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.binding?.tabLayout?.let { it.selectTab(it.getTabAt(position), true) }
    }
}

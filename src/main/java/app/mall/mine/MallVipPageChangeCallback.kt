package app.mall.mine

import androidx.viewpager2.widget.ViewPager2

/** Keeps the send page's tabs in step with its pager; does nothing while the page has no binding. */
class MallVipPageChangeCallback(private val host: MallVipSendFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        host.binding?.tabLayout?.setScrollPosition(position, positionOffset, true, true)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        host.binding?.tabLayout?.let { it.selectTab(it.getTabAt(position), true) }
    }
}

package app.ui2

import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityPagerBinding
import app.binding.ProfilePagerBinding
import app.ui.base.BindingFragment
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the tab strip of the mall pages (MallFragment, MallMineFragment) in step with the pager:
 * scrolling moves the indicator by the partial offset, and a selected page selects the tab at the
 * same position. Page events that arrive without a binding are ignored.
 */
class MallPageCallback(val host: BindingFragment<*>) : ViewPager2.OnPageChangeCallback() {

    private fun tabLayout(): TabLayout? = when (val binding = host.binding) {
        is ActivityPagerBinding -> binding.tabLayout
        is ProfilePagerBinding -> binding.tabLayout
        else -> null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        tabLayout()?.setScrollPosition(position, positionOffset, true, true)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        tabLayout()?.let { it.selectTab(it.getTabAt(position), true) }
    }
}

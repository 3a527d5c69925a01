package app.family2

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Keeps the family rules dialog's ([dialog]) tab strip on the page the pager shows. */
class FamilyRulePageCallback(val dialog: FamilyRuleDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tabLayout = dialog.mViewBinding?.tabPagerLayout?.first as TabLayout? ?: return
        if (tabLayout.selectedTabPosition != position) tabLayout.selectTab(tabLayout.getTabAt(position))
    }
}

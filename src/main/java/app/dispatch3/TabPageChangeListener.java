/*
 * Keeps the home screen's TabLayout in step with a ViewPager2. While the pager scrolls, the tab
 * indicator follows the partial offset, and when a page is selected, the tab at that position is
 * selected too. Either callback does nothing when the binding or its tabLayout is null.
 */
package app.dispatch3;

import app.binding.HomeBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final HomeFragment host;

    public TabPageChangeListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        HomeBinding homeBinding = this.host.getViewBinding();
        if (homeBinding != null) {
            TabLayout tabLayout = homeBinding.tabLayout;
            if (tabLayout != null) {
                // The two true flags make TabLayout update both the selected tab's text state and
                // the indicator position as the offset changes.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        HomeBinding homeBinding = this.host.getViewBinding();
        if (homeBinding != null) {
            TabLayout tabLayout = homeBinding.tabLayout;
            if (tabLayout != null) {
                // Passing true also moves the indicator to the selected tab; getTabAt returns null
                // for a position past the last tab.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

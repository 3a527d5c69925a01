/*
 * Keeps a TabLayout in step with a ViewPager2. While pages scroll, the tab indicator follows the
 * scroll offset, and when a page is selected, the tab at the same index is selected. Page indices
 * must line up with tab indices, since getTabAt returns null for an index with no tab.
 */
package app.vip;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        this.tabLayout.setScrollPosition(i, f, true, true);
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        this.tabLayout.selectTab(this.tabLayout.getTabAt(i), true);
    }
}

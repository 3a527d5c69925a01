/*
 * Keeps a TabLayout in step with a ViewPager2: while a page is dragged the tab indicator follows
 * the fractional offset, and once a page settles the matching tab is selected. The owner
 * fragment's binding is read again on every callback, so once it or its tabLayout is null the
 * callbacks do nothing.
 */
package app.api;

import app.binding.ContributionPagerBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FindPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FindFragment owner;

    public FindPageChangeCallback(FindFragment findFragment) {
        this.owner = findFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        ContributionPagerBinding binding = this.owner.binding;
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                // Both flags true update the selected tab view and the indicator, e.g. position 1
                // with offset 0.5 puts the indicator halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ContributionPagerBinding binding = this.owner.binding;
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                // getTabAt is resolved from the same tabLayout on each call.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

/*
 * Keeps a NewUserHonorFragment's tab strip in step with its ViewPager2: while a page is dragged,
 * the tab indicator follows the fractional scroll offset, and when a page settles, the tab at the
 * same index is selected. Both callbacks read the fragment's binding anew each time and return
 * early when the binding or its tab layout is null.
 */
package app.tabs;

import app.binding.FragmentNewUserHonorBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class PageTabListener extends ViewPager2.OnPageChangeCallback {
    public final NewUserHonorFragment host;

    public PageTabListener(NewUserHonorFragment newUserHonorFragment) {
        this.host = newUserHonorFragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FragmentNewUserHonorBinding tabBinding2 = this.host.binding;
        TabLayout tabLayout = tabBinding2 != null ? tabBinding2.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // For example, position 0 with offset 0.25 puts the indicator a quarter of the way toward
        // the second tab.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        FragmentNewUserHonorBinding tabBinding2 = this.host.binding;
        TabLayout tabLayout = tabBinding2 != null ? tabBinding2.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tabLayout.selectTab(tab, true);
    }
}

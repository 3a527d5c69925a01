/*
 * Keeps a NewUserRankFragment's tab strip in step with its ViewPager2: while a page is dragged,
 * the indicator tracks the scroll offset, and when a page settles, the tab with the same index is
 * selected. Each callback reads the fragment's binding anew and does nothing when the binding or
 * its tab layout is null.
 */
package app.tabs;

import app.binding.SecondaryTabBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SecondaryPageTabListener extends ViewPager2.OnPageChangeCallback {
    public final NewUserRankFragment host;

    public SecondaryPageTabListener(NewUserRankFragment newUserRankFragment) {
        this.host = newUserRankFragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        SecondaryTabBinding secondaryTabBinding = this.host.binding;
        TabLayout tabLayout = secondaryTabBinding != null ? secondaryTabBinding.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // Both flags true update both the selected tab view and the indicator while dragging.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        SecondaryTabBinding secondaryTabBinding = this.host.binding;
        TabLayout tabLayout = secondaryTabBinding != null ? secondaryTabBinding.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // Relies on each page index having a tab at the same index.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tabLayout.selectTab(tab, true);
    }
}

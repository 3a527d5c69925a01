/*
 * Keeps the popular page's tab strip in step with its ViewPager2. Scrolling moves the tab
 * indicator continuously, and a settled page selects the matching tab. Both handlers do nothing
 * once the fragment's binding or its tab layout is null.
 */
package app.home.newuser;

import app.binding.FragmentPopularPageBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutSyncListener extends ViewPager2.OnPageChangeCallback {
    public final PopularPageFragment fragment;

    public TabLayoutSyncListener(PopularPageFragment popularPageFragment) {
        this.fragment = popularPageFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FragmentPopularPageBinding fragmentBinding3 = this.fragment.binding;
        if (fragmentBinding3 != null && (tabLayout = fragmentBinding3.tabLayout) != null) {
            // Position plus offset places the indicator between tabs: position 1 with offset 0.5
            // puts it halfway between tabs 1 and 2. The two true flags update both the selected
            // text and the indicator.
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout;
        super.onPageSelected(position);
        FragmentPopularPageBinding fragmentBinding3 = this.fragment.binding;
        // The position check skips selectTab when that tab is already selected, so no reselect
        // event is raised.
        if (fragmentBinding3 != null && (tabLayout = fragmentBinding3.tabLayout) != null && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

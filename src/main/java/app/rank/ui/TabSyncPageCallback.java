/*
 * Mirrors the rank fragment's ViewPager2 onto its TabLayout. While a page is dragged, the tab
 * indicator and highlighted tab follow the fractional position. Once a page is selected, the tab
 * at that index is selected. The binding is looked up on every call, and a null binding or tab
 * layout makes the call a no-op.
 */
package app.rank.ui;

import app.binding.RankBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSyncPageCallback extends ViewPager2.OnPageChangeCallback {
    public final RankFragment fragment;

    public TabSyncPageCallback(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        RankBinding rankBinding = this.fragment.binding;
        TabLayout tabLayout = rankBinding != null ? rankBinding.tabLayout : null;
        if (tabLayout != null) {
            // Both true flags make the selected tab text and the indicator position track the
            // drag.
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        RankBinding rankBinding = this.fragment.binding;
        TabLayout tabLayout = rankBinding != null ? rankBinding.tabLayout : null;
        if (tabLayout != null) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

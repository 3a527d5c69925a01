/*
 * Syncs the tab strip of a RankRewardFragment with ViewPager2 paging: partial scrolls slide the
 * tab indicator and a settled page selects its tab. Each callback fetches the binding from the
 * fragment, so it tracks a binding that is replaced or cleared.
 */
package app.rank;

import app.binding.RankTabBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class RankTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final RankRewardFragment fragment;

    public RankTabPageListener(RankRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        var rankRewardFragment = this.fragment;
        // Casting null succeeds, so a fragment without a binding still reaches the null check
        // below instead of failing here.
        var rankTabBinding = (RankTabBinding) rankRewardFragment.binding;
        if (rankTabBinding != null) {
            var tabLayout = rankTabBinding.tabLayout;
            if (tabLayout != null) {
                // Both flags true, so the tab views and the indicator follow the page offset.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        var rankRewardFragment = this.fragment;
        var rankTabBinding = (RankTabBinding) rankRewardFragment.binding;
        if (rankTabBinding != null) {
            TabLayout tabLayout = rankTabBinding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

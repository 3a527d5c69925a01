/*
 * Keeps the tab strip of a RankRewardRuleFragment in step with ViewPager2 paging: scrolling moves
 * the indicator along with the page offset, and a selected page selects its tab. The fragment's
 * binding is looked up on each callback, so callbacks while the binding or its tab layout is null
 * are ignored.
 */
package app.rank;


import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ProfileTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final RankRewardRuleFragment fragment;

    public ProfileTabPageListener(RankRewardRuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        var profileTabBinding2 = this.fragment.binding;
        if (profileTabBinding2 != null) {
            var tabLayout = profileTabBinding2.tabLayout;
            if (tabLayout != null) {
                // Both flags true lets the selected tab view and the indicator track partial
                // scrolls.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        var profileTabBinding2 = this.fragment.binding;
        if (profileTabBinding2 != null) {
            TabLayout tabLayout = profileTabBinding2.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

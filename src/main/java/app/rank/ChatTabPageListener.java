/*
 * Mirrors ViewPager2 paging onto the tab strip of a RankTimeFragment: scroll progress drags the
 * tab indicator and a settled page selects the matching tab. The binding is read from the fragment
 * on every callback rather than kept, so a callback that arrives while the fragment has no binding
 * or no tab layout does nothing.
 */
package app.rank;


import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ChatTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final RankTimeFragment fragment;

    public ChatTabPageListener(RankTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        var chatTabBinding = this.fragment.binding;
        if (chatTabBinding != null) {
            var tabLayout = chatTabBinding.tabLayout;
            if (tabLayout != null) {
                // Both flags are true, so the tab views and the indicator follow the fractional
                // offset: position 1 with offset 0.5 puts the indicator halfway between tabs 1 and
                // 2.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        var chatTabBinding = this.fragment.binding;
        if (chatTabBinding != null) {
            TabLayout tabLayout = chatTabBinding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

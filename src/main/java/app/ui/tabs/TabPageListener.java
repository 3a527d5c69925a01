/*
 * Keeps the wallet screen's TabLayout in step with its ViewPager2 by mirroring scroll offsets and
 * selections onto the tabs.
 */
package app.ui.tabs;

import app.binding.PagerTabHolder;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener extends ViewPager2.OnPageChangeCallback {
    public final WalletFragment owner;

    public TabPageListener(WalletFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i5) {
        super.onPageScrolled(i, f, i5);
        PagerTabHolder pagerTabHolder = this.owner.binding;
        // The binding or tab layout may be null, and in that case the scroll update is skipped.
        if (pagerTabHolder != null) {
            TabLayout tabLayout = pagerTabHolder.tabLayout;
            if (tabLayout != null) {
                // Passing the fractional offset moves the tab indicator along with a partial
                // swipe, for example halfway between tabs 0 and 1 when i is 0 and f is 0.5.
                tabLayout.setScrollPosition(i, f, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        PagerTabHolder pagerTabHolder = this.owner.binding;
        if (pagerTabHolder != null) {
            TabLayout tabLayout = pagerTabHolder.tabLayout;
            // This selects the tab at the settled page index and moves the indicator to it.
            tabLayout.selectTab(tabLayout.getTabAt(i), true);
        }
    }
}

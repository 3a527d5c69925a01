/*
 * Keeps the owner's TabLayout in step with the ViewPager2. The indicator follows partial scrolls,
 * and the tab selection follows settled pages.
 */
package app.dispatch;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final GiftPanelPresenter this$0;

    public TabPageChangeCallback(GiftPanelPresenter giftPanelPresenter) {
        this.this$0 = giftPanelPresenter;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        // Passing the fractional offset lets the indicator move smoothly between tabs while a
        // swipe is in progress, rather than jumping when the page settles.
        this.this$0.owner.tabLayout.setScrollPosition(i, f, true, true);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        TabLayout tabLayout = this.this$0.owner.tabLayout;
        // getTabAt returns null for an index outside the tab range, so the pages and tabs must
        // stay the same length.
        tabLayout.selectTab(tabLayout.getTabAt(i), true);
    }
}

/*
 * Keeps the dialog's TabLayout in step with a ViewPager2. onPageScrolled moves the indicator by
 * the fractional offset, so position 2 with offset 0.5 places it halfway between tabs 2 and 3.
 * onPageSelected then selects the settled tab.
 */
package app.dialogs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final BannerSettingDialog owner;

    public TabPageChangeListener(BannerSettingDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        app.binding.DialogBannerSettingBinding binding = this.owner.getMViewBinding();
        // A missing binding or tab layout skips the update silently rather than throwing.
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                // Both flags are true, so the selected text and the indicator position follow the
                // drag.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        app.binding.DialogBannerSettingBinding binding = this.owner.getMViewBinding();
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

/*
 * Keeps the dialog's TabLayout in step with its ViewPager2. While a page scrolls, the tab
 * indicator follows the scroll. When a page is selected, the matching tab is selected. Both
 * callbacks do nothing when the binding or its tab layout is null.
 */
package app.room.share;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.ShareDialogBinding;

public final class SharePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ShareFragment host;

    public SharePageChangeListener(ShareFragment shareFragment) {
        this.host = shareFragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        ShareDialogBinding shareDialogBinding = this.host.binding;
        if (shareDialogBinding != null) {
            TabLayout tabLayout = shareDialogBinding.tabLayout;
            if (tabLayout != null) {
                // The fractional offset moves the indicator part of the way. For example, page 1
                // with offset 0.5 puts it halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(i, f, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        ShareDialogBinding shareDialogBinding = this.host.binding;
        if (shareDialogBinding != null) {
            TabLayout tabLayout = shareDialogBinding.tabLayout;
            if (tabLayout != null) {
                // getTabAt returns null for a position with no tab.
                tabLayout.selectTab(tabLayout.getTabAt(i), true);
            }
        }
    }
}

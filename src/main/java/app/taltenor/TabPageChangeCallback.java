/*
 * Forwards ViewPager2 page events from a ValnoToDialog to that dialog's TabLayout. Drag progress
 * moves the tab indicator continuously, and a settled page selection marks the matching tab. The
 * binding is fetched from the host on every event rather than cached, so a rebuilt view is picked
 * up.
 */
package app.taltenor;

import app.binding.ValnoToDialogBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the TabLayout in step with the ViewPager2 of a ValnoToDialog. Each callback does nothing
 * while the host has no binding.
 */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ValnoToDialog host;

    public TabPageChangeCallback(ValnoToDialog host) {
        this.host = host;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        ValnoToDialogBinding binding = host.getMViewBinding();
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                // Both flags true move the indicator and the selected tab text along with the
                // drag. For example, being halfway from page 1 to page 2 arrives as position 1
                // with offset 0.5, which places the indicator midway between the two tabs.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ValnoToDialogBinding binding = host.getMViewBinding();
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

/*
 * Keeps the dialog's TabLayout in step with its ViewPager2. Scrolling moves the tab indicator, and
 * a settled page selects the matching tab. Both callbacks do nothing while the dialog has no view
 * binding or tab layout.
 */
package app.room.dialog;

import app.binding.RoomPanelBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class RoomModePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RoomModeDialog dialog;

    public RoomModePageChangeListener(RoomModeDialog roomModeDialog) {
        this.dialog = roomModeDialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        RoomPanelBinding roomPanelBinding = this.dialog.getMViewBinding();
        if (roomPanelBinding != null) {
            TabLayout tabLayout = roomPanelBinding.tabLayout;
            if (tabLayout != null) {
                // The two true flags update both the selected tab view and the indicator position
                // while the user drags.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        super.onPageSelected(position);
        RoomPanelBinding roomPanelBinding = this.dialog.getMViewBinding();
        if (roomPanelBinding != null) {
            TabLayout tabLayout = roomPanelBinding.tabLayout;
            if (tabLayout != null) {
                // The second argument tells selectTab to move the indicator as well.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

/*
 * Keeps the TabLayout of RoomLevelDialog in step with its ViewPager2. Scroll offsets move the tab
 * indicator continuously, and a settled page selects the matching tab. Both callbacks do nothing
 * while the dialog has no binding or no tab layout.
 */
package app.room;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.RoomLevelDialogBinding;

/**
 * 房间等级切换
 */
public final class RoomTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final RoomLevelDialog dialog;

    public RoomTabPageListener(RoomLevelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        RoomLevelDialogBinding viewBinding =  dialog.getMViewBinding();
        if (viewBinding != null) {
            TabLayout tabLayout = viewBinding.tabLayout;
            if (tabLayout != null) {
                // A positionOffset between 0 and 1 places the indicator part of the way to the
                // next tab. For example, 0.5 on page 1 puts it halfway to tab 2.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        RoomLevelDialogBinding viewBinding =  dialog.getMViewBinding();
        if (viewBinding != null) {
            TabLayout tabLayout = viewBinding.tabLayout;
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tabLayout.selectTab(tab, true);
            }
        }
    }
}

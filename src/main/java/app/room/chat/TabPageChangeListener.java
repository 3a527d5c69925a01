/*
 * Mirrors ViewPager2 page changes onto the owner's TabLayout: scrolling moves the tab indicator
 * and a settled page selects its tab, while TabSelectionListener drives the opposite direction.
 */
package app.room.chat;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RoomChatPanel owner;

    public TabPageChangeListener(RoomChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The tab layout is read from the owner on each callback, and a null value makes the
        // callback do nothing.
        TabLayout tabLayout = owner.tabLayout;
        if (tabLayout != null) {
            // Both true flags make TabLayout update the selected tab view and the indicator
            // position, so a positionOffset of 0.5 leaves the indicator halfway between two tabs.
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabLayout = owner.tabLayout;
        if (tabLayout != null) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

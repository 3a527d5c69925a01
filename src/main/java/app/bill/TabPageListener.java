/*
 * Keeps a TabLayout in step with a ViewPager2. When the pager settles on a page, the tab at that
 * position is selected. While the pager is dragged, the tab indicator follows the fractional
 * offset. Both callbacks read the host fragment's binding at call time and return without doing
 * anything while it is null.
 */
package app.bill;

import app.binding.FrameItemBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener extends ViewPager2.OnPageChangeCallback {

    public final BillFragment host;

    public TabPageListener(BillFragment fragment) {
        host = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        FrameItemBinding binding = host.binding;
        if (binding == null) {
            return;
        }
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FrameItemBinding binding = host.binding;
        if (binding == null) {
            return;
        }
        TabLayout tabLayout = binding.tabLayout;
        if (tabLayout == null) {
            return;
        }
        // A positionOffset of 0.5 from page 1 puts the indicator halfway toward tab 2. The two
        // true flags also refresh the selected tab view and move the indicator.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
    }
}

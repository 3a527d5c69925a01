/*
 * Keeps a TabLayout in step with a ViewPager2: page scrolling moves the tab indicator, and page
 * selection selects the matching tab.
 */
package app.room.level;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.dispatch2.DalvoTecItemBinding;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final DalvoTecItemBinding binding;

    public TabPageChangeListener(DalvoTecItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The two true flags update both the selected tab's text and the indicator position during
        // a drag.
        binding.tabLayout.setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabLayout = binding.tabLayout;
        // The true flag also moves the indicator to the newly selected tab.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}

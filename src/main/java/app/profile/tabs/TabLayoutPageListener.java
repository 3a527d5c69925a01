/*
 * Keeps a TabLayout in step with a ViewPager2. While pages scroll, it moves the tab indicator by
 * the fractional offset. When a page is selected, it selects the tab at the same index.
 */
package app.profile.tabs;

import app.views.CombViews;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPageListener extends ViewPager2.OnPageChangeCallback {

    public final CombViews binding;

    public TabLayoutPageListener(CombViews binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Next, the indicator is placed at position plus positionOffset; for example, 1 and 0.5
        // put it halfway between the second and third tabs. Both true flags ask TabLayout to
        // update the selected text and the indicator.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        ((TabLayout) this.binding.tabLayout).setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabLayout = (TabLayout) this.binding.tabLayout;
        // The true flag lets the indicator move along with the selection.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}

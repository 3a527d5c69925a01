/*
 * Keeps a TabLayout in step with a ViewPager2: during a swipe the indicator follows the page's
 * fractional offset, and a settled page selects its tab.
 */
package app.profile.gallery;

import app.views.CombViews;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class GalleryTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final CombViews binding;

    public GalleryTabPageListener(CombViews binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        ((TabLayout) binding.tabLayout).setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabs = (TabLayout) binding.tabLayout;
        tabs.selectTab(tabs.getTabAt(position), true);
    }
}

/*
 * Keeps the fragment's TabLayout in step with the ViewPager2 by forwarding scroll offsets and page
 * selections. Both callbacks do nothing when the binding or its tab layout is null.
 */
package app.share;

import app.binding.SearchBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final WebShareFragment owner;

    public TabPageChangeListener(WebShareFragment webShareFragment) {
        this.owner = webShareFragment;
    }

    @Override
    public final void onPageScrolled(int i, float i2, int i3) {
        super.onPageScrolled(i, i2, i3);
        SearchBinding searchBinding = this.owner.binding;
        if (searchBinding != null) {
            TabLayout tabLayout = searchBinding.tabLayout;
            if (tabLayout != null) {
                // The fractional offset moves the indicator part-way: position 1 with offset 0.5
                // places it midway between tabs 1 and 2. Both true flags ask for the selected tab
                // view and the indicator to update.
                tabLayout.setScrollPosition(i, i2, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        SearchBinding searchBinding = this.owner.binding;
        if (searchBinding != null) {
            TabLayout tabLayout = searchBinding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(i), true);
            }
        }
    }
}

/*
 * Keeps the TabLayout of a RankHistoryDialog in step with its ViewPager2. While a page is being
 * dragged, the tab indicator follows the scroll fraction, and when a page is selected its tab is
 * selected too. Both callbacks do nothing while the dialog has no binding or no tab layout.
 */
package app.ranking.ui;

import app.binding.RankHistoryBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/*
  Tab page切换
 */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final RankHistoryDialog dialog;

    public TabPageChangeCallback(RankHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        RankHistoryBinding binding = dialog.getMViewBinding();
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                // positionOffset runs from 0 to 1 between page position and the next one, so the
                // indicator slides between the two tabs as the page moves.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        RankHistoryBinding binding = dialog.getMViewBinding();
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(i), true);
            }
        }
    }
}

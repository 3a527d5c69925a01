package app.medal;

import app.binding.GiftItemHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Syncs the tab strip with the pager and switches which of the two lists is shown.
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GiftItemHolder binding;

    public TabPageChangeListener(GiftItemHolder binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        ((TabLayout) this.binding.tabLayout).setScrollPosition(i, f, true, true);
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        GiftItemHolder giftItemHolder = this.binding;
        TabLayout tabLayout = (TabLayout) giftItemHolder.tabLayout;
        // Posted, so the tab selection runs after this callback returns.
        tabLayout.post(new SelectTabTask(tabLayout, i, 1));
        ((RecyclerView) giftItemHolder.firstList).setVisibility(i != 2 ? 0 : 8);
        ((RecyclerView) giftItemHolder.secondList).setVisibility(i == 2 ? 0 : 8);
    }
}

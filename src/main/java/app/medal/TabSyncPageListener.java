package app.medal;

import app.binding.MultiTypeBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout in step with a ViewPager2, so the indicator follows the drag offset while
 * scrolling.
 */
public final class TabSyncPageListener extends ViewPager2.OnPageChangeCallback {
    public final MultiTypeBinding binding;

    public TabSyncPageListener(MultiTypeBinding multiTypeBinding) {
        this.binding = multiTypeBinding;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        ((TabLayout) this.binding.sixthChild).setScrollPosition(i, f, true, true);
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        TabLayout tabLayout = (TabLayout) this.binding.sixthChild;
        // Selection is posted, so it runs after this callback returns instead of inside the
        // pager's dispatch.
        tabLayout.post(new SelectTabTask(tabLayout, i, 0));
    }
}

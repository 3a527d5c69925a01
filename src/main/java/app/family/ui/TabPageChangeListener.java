/*
 * Keeps the family details TabLayout in step with the ViewPager2: while a page is dragged the
 * indicator follows the offset, and when a page is selected its tab is selected too. Both
 * callbacks do nothing when the fragment's binding or its tab layout is null.
 */
package app.family.ui;

import app.binding.FamilyHeaderBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FamilyDetailFragment owner;

    public TabPageChangeListener(FamilyDetailFragment familyDetailFragment) {
        this.owner = familyDetailFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FamilyHeaderBinding familyHeaderBinding = this.owner.binding;
        if (familyHeaderBinding != null) {
            TabLayout tabLayout = familyHeaderBinding.tabLayout;
            if (tabLayout != null) {
                // The offset is the fraction moved toward the next page, so position 1 with offset
                // 0.5 puts the indicator halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        FamilyHeaderBinding familyHeaderBinding = this.owner.binding;
        if (familyHeaderBinding != null) {
            TabLayout tabLayout = familyHeaderBinding.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}

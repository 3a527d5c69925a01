/*
 * Keeps the mine fragment's tab layout following its ViewPager2. Page scrolling drags the tab
 * indicator, and each selected page selects its tab. Nothing happens while the fragment's binding
 * or tab layout is null.
 */
package app.home.newuser;

import app.binding.FragmentBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollSyncListener extends ViewPager2.OnPageChangeCallback {
    public final MineFragment fragment;

    public TabScrollSyncListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FragmentBinding fragmentBinding = this.fragment.binding;
        if (fragmentBinding != null && (tabLayout = fragmentBinding.tabLayout) != null) {
            // Position plus fractional offset places the indicator between two tabs, and the true
            // flags also update the selected text.
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout;
        super.onPageSelected(position);
        FragmentBinding fragmentBinding = this.fragment.binding;
        if (fragmentBinding != null && (tabLayout = fragmentBinding.tabLayout) != null) {
            // There is no check against the tab that is already selected, so selecting the current
            // page selects its tab again.
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

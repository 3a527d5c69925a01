/*
 * Keeps the new-user page's tab layout in step with its ViewPager2. Scrolling moves the indicator
 * smoothly, and a settled page selects its tab. Both handlers are skipped once the fragment's
 * binding or tab layout is null.
 */
package app.home.newuser;

import app.binding.FragmentNewUserBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectSyncListener extends ViewPager2.OnPageChangeCallback {
    public final NewUserFragment fragment;

    public TabSelectSyncListener(NewUserFragment newUserFragment) {
        this.fragment = newUserFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        FragmentNewUserBinding fragmentBinding2 = this.fragment.binding;
        if (fragmentBinding2 != null && (tabLayout = fragmentBinding2.tabLayout) != null) {
            // Position plus fractional offset places the indicator: position 0 with offset 0.25
            // sits a quarter of the way toward tab 1.
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout;
        super.onPageSelected(position);
        FragmentNewUserBinding fragmentBinding2 = this.fragment.binding;
        // selectTab is called only when the tab differs from the current selection, which avoids a
        // reselect event for the tab already shown.
        if (fragmentBinding2 != null && (tabLayout = fragmentBinding2.tabLayout) != null && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

/*
 * Keeps the profile fragment's TabLayout in step with its ViewPager2. Scrolling moves the tab
 * indicator and selected tab text with the page offset, and a settled page selects the matching
 * tab. Each callback reads the binding afresh and does nothing while the binding or its tab layout
 * is null, so callbacks after the binding is cleared are ignored.
 */
package app.factory;

import app.binding.ProfileBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ProfileTabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final UserProfileFragment fragment;

    public ProfileTabPageCallback(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        ProfileBinding profileBinding = this.fragment.binding;
        TabLayout tabLayout = profileBinding != null ? profileBinding.tabLayout : null;
        if (tabLayout != null) {
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ProfileBinding profileBinding = this.fragment.binding;
        TabLayout tabLayout = profileBinding != null ? profileBinding.tabLayout : null;
        if (tabLayout != null) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

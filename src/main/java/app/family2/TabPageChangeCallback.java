/*
 * Keeps a FamilyRuleDialog's tab header in step with its ViewPager2. Scroll progress moves the
 * TabLayout indicator, and a selected page selects the matching tab. Both callbacks fetch the
 * dialog's binding on each event and do nothing while the binding, the header or its TabLayout is
 * null.
 */
package app.family2;

import app.binding.FamilyRuleBinding;

import app.views.CombViews;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FamilyRuleDialog dialog;

    public TabPageChangeCallback(FamilyRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        FamilyRuleBinding binding = this.dialog.getMViewBinding();
        if (binding == null) {
            return;
        }
        CombViews tabHeader = binding.tabHeader;
        if (tabHeader == null) {
            return;
        }
        TabLayout tabLayout = (TabLayout) tabHeader.tabLayout;
        if (tabLayout != null) {
            tabLayout.setScrollPosition(i, f, true, true);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        FamilyRuleBinding binding = this.dialog.getMViewBinding();
        if (binding == null) {
            return;
        }
        CombViews tabHeader = binding.tabHeader;
        if (tabHeader == null) {
            return;
        }
        TabLayout tabLayout = (TabLayout) tabHeader.tabLayout;
        if (tabLayout != null) {
            // The second argument true also moves the indicator to the selected tab.
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}

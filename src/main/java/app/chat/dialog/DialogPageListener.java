/*
 * Keeps a MessageDialog's tab strip in step with its ViewPager2. Dragging moves the tab indicator.
 * When a page settles, it is recorded as the dialog's selectedIndex and the matching tab is
 * selected. On the second page, FamilyApi is also asked whether a family application is pending,
 * and the reply goes to ActionCallback code 1, which sets the apply badge.
 */
package app.chat.dialog;

import app.binding.MainTabBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.net.FamilyApi;

public final class DialogPageListener extends ViewPager2.OnPageChangeCallback {
    public final MessageDialog host;

    public DialogPageListener(MessageDialog messageDialog) {
        this.host = messageDialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        MainTabBinding mainTabBinding = this.host.getMViewBinding();
        TabLayout tabLayout = mainTabBinding != null ? mainTabBinding.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // The fractional offset lets the indicator slide between tabs; for example, position 1
        // with offset 0.5 puts it halfway between the second and third tab.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MessageDialog messageDialog = this.host;
        // Recorded even when the binding is null, so the index stays correct while the tab update
        // is skipped.
        messageDialog.selectedIndex = position;
        MainTabBinding mainTabBinding = messageDialog.getMViewBinding();
        if (mainTabBinding != null) {
            TabLayout tabLayout = mainTabBinding.tabLayout;
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tabLayout.selectTab(tab, true);
        }
        // Only index 1 triggers the request, and it does so each time that page is selected, so
        // swiping away and back queries again.
        if (messageDialog.selectedIndex == 1) {
            FamilyApi.hasApplyFamily(messageDialog, new ActionCallback(messageDialog, 1));
        }
    }
}

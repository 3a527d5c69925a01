/*
 * Mirrors a MyEmojiDialog's ViewPager2 position on its TabLayout: while a page is dragged, the
 * indicator follows the scroll offset, and when a page settles, the tab at the same index is
 * selected. Both callbacks do nothing while the dialog has no binding or tab layout.
 */
package app.chat.dialog;

import app.binding.MyEmojiDialogBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final MyEmojiDialog host;

    public ViewPagerPageListener(MyEmojiDialog myEmojiDialog) {
        this.host = myEmojiDialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        MyEmojiDialogBinding myEmojiDialogBinding = this.host.getMViewBinding();
        TabLayout tabLayout = myEmojiDialogBinding != null ? myEmojiDialogBinding.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // The two true flags update both the selected tab view and the indicator position during
        // the drag.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MyEmojiDialogBinding myEmojiDialogBinding = this.host.getMViewBinding();
        TabLayout tabLayout = myEmojiDialogBinding != null ? myEmojiDialogBinding.tabLayout : null;
        if (tabLayout == null) {
            return;
        }
        // Assumes tabs and pages share the same indices, one tab per page.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tabLayout.selectTab(tab, true);
    }
}

/*
 * Styles the owner's tabs as they gain or lose selection and switches the owner's ViewPager2 to
 * the chosen tab. A selected tab's title gets one text color and a rounded gradient background,
 * and deselection restores another color and a fixed drawable resource. Together with
 * TabPageChangeListener it keeps tabs and pages in sync in both directions.
 */
package app.room.chat;

import com.google.android.material.tabs.TabLayout;
import com.nw.nawa.voice.R;

import app.util.ResourceUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.drawable.DrawableCreator;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final RoomChatPanel owner;

    public TabSelectionListener(RoomChatPanel owner) {
        this.owner = owner;
    }

    /**
     * When the pager callback selects the tab that is already selected, TabLayout reports a
     * reselection, and doing nothing here stops the sync from bouncing back.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                if (tabTitle != null) {
                    tabTitle.setTextColor(ResourceUtils.getColor(R.color.tc_1fff6a));
                    // A new drawable is built on each selection, with a corner radius of 15 dp
                    // converted to pixels and a gradient at -45 degrees between two colors.
                    Drawable indicatorDrawable = new DrawableCreator.Builder()
                                                            .setCornersRadius(ResourceUtils.dp2px(15.0f))
                                                            .setGradientAngle(-45)
                                                            .setGradientColor(ResourceUtils.getColor(R.color.text_29f2c0), ResourceUtils.getColor(R.color.text_07ada5))
                                                            .build();
                    tabTitle.setBackground(indicatorDrawable);
                }
            }
            ViewPager2 viewPager = owner.viewPager;
            if (viewPager != null) {
                // This runs even when the custom view or title is missing, and false jumps
                // straight to the page without a smooth scroll.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                if (tabTitle != null) {
                    tabTitle.setTextColor(ResourceUtils.getColor(R.color.tc_h8c2da98098a74c8c));
                    tabTitle.setBackgroundResource(R.drawable.app_5df50c8d5dc991be);
                }
            }
        }
    }
}

package app.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** What a tab listener reads of a TabLayout tab: its custom view and its position. */
public final class TabHolder {
    public final TabLayout.Tab tab;
    public final View tabView;
    public final int position;

    public TabHolder(TabLayout.Tab tab) {
        this.tab = tab;
        this.tabView = tab.getCustomView();
        this.position = tab.getPosition();
    }
}

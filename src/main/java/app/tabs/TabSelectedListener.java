package app.tabs;

import com.google.android.material.tabs.TabLayout;

/** A TabLayout listener that is told each tab as a TabHolder. */
public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
    void onTabSelected(TabHolder tabHolder);

    void onTabUnselected(TabHolder tabHolder);

    void onTabReselected(TabHolder tabHolder);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(tab == null ? null : new TabHolder(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected(tab == null ? null : new TabHolder(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected(tab == null ? null : new TabHolder(tab));
    }
}

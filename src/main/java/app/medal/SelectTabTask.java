package app.medal;

import com.google.android.material.tabs.TabLayout;

/**
 * Selects a tab when run, and is meant to be posted to the TabLayout. Every type code runs the
 * same selection, so the code only picks an identical branch.
 */
public final class SelectTabTask implements Runnable {
    public final int type;
    public final TabLayout tabLayout;
    public final int tabIndex;

    public SelectTabTask(TabLayout tabLayout, int i, int i2) {
        this.type = i2;
        this.tabLayout = tabLayout;
        this.tabIndex = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i = this.tabIndex;
                TabLayout tabLayout = this.tabLayout;
                // The second argument marks the selection as user-visible, so tab selection
                // listeners fire.
                tabLayout.selectTab(tabLayout.getTabAt(i), true);
                return;
            case 1:
                int i2 = this.tabIndex;
                TabLayout tabLayout2 = this.tabLayout;
                tabLayout2.selectTab(tabLayout2.getTabAt(i2), true);
                return;
            case 2:
                int i3 = this.tabIndex;
                TabLayout tabLayout3 = this.tabLayout;
                tabLayout3.selectTab(tabLayout3.getTabAt(i3), true);
                return;
            default:
                int i4 = this.tabIndex;
                TabLayout tabLayout4 = this.tabLayout;
                tabLayout4.selectTab(tabLayout4.getTabAt(i4), true);
                return;
        }
    }
}

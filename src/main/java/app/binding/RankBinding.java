package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the rank page (RankFragment, layout rank_frag): back, history and rule buttons, tabs and pages. */
public final class RankBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView appBack;
    public final android.widget.ImageView appHistory;
    public final android.widget.ImageView appRule;
    public final com.google.android.material.tabs.TabLayout appTab;
    public final androidx.viewpager2.widget.ViewPager2 appPage;
    /** The tabs, under the name the page listener reads. */
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public RankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView appBack, android.widget.ImageView appHistory, android.widget.ImageView appRule, com.google.android.material.tabs.TabLayout appTab, androidx.viewpager2.widget.ViewPager2 appPage) {
        this.rootView = rootView;
        this.appBack = appBack;
        this.appHistory = appHistory;
        this.appRule = appRule;
        this.appTab = appTab;
        this.appPage = appPage;
        this.tabLayout = appTab;
    }

    /** The pages, under the name the tab styler reads. */
    public androidx.viewpager2.widget.ViewPager2 getPager() {
        return appPage;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

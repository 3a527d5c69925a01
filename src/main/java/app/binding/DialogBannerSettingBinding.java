package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The banner settings popup: tabs over their pages.
 */
public final class DialogBannerSettingBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public DialogBannerSettingBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The pager, under the name the tab listeners read. */
    public androidx.viewpager2.widget.ViewPager2 getPager() {
        return viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

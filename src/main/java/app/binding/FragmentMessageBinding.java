package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of its layout that the page looks up, in the page's constructor order. */
public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView topNavBg;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public FragmentMessageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView image, @NonNull com.google.android.material.tabs.TabLayout tab, @NonNull androidx.viewpager2.widget.ViewPager2 pager) {
        this.rootView = rootView;
        this.topNavBg = image;
        this.tab = tab;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

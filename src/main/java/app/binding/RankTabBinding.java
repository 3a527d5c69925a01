package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public class RankTabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View tabContainer;

    public RankTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, android.widget.ImageView icon, android.widget.TextView label, com.google.android.material.tabs.TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.icon = icon;
        this.label = label;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static RankTabBinding bind(@NonNull View rootView) {
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        android.widget.TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        RankTabBinding binding = new RankTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pager, icon, label, tabLayout);
        binding.tabContainer = ViewBindings.findChildViewById(rootView, R.id.tab_container);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

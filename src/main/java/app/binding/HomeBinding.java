package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView topNavBg;

    @NonNull
    public final android.widget.ImageView secondaryActionView;

    @NonNull
    public final android.widget.ImageView primaryActionView;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager24012;

    public HomeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView iconView, android.widget.ImageView secondaryActionView, android.widget.ImageView primaryActionView, com.opensource.svgaplayer.SVGAImageView svgaView, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager24012) {
        this.rootView = rootView;
        this.topNavBg = iconView;
        this.secondaryActionView = secondaryActionView;
        this.primaryActionView = primaryActionView;
        this.svgaView = svgaView;
        this.tabLayout = tabLayout;
        this.viewPager24012 = viewPager24012;
    }

    /** The pager, under the name the tab listeners read. */
    public androidx.viewpager2.widget.ViewPager2 getPager() {
        return viewPager24012;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iv_page_bg);
        if (iconView == null) {
            throw missing(rootView, R.id.iv_page_bg);
        }
        android.widget.ImageView secondaryActionView = ViewBindings.findChildViewById(rootView, R.id.secondary_action_view);
        if (secondaryActionView == null) {
            throw missing(rootView, R.id.secondary_action_view);
        }
        android.widget.ImageView primaryActionView = ViewBindings.findChildViewById(rootView, R.id.iv_next);
        if (primaryActionView == null) {
            throw missing(rootView, R.id.iv_next);
        }
        com.opensource.svgaplayer.SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, R.id.svga_view);
        if (svgaView == null) {
            throw missing(rootView, R.id.svga_view);
        }
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        androidx.viewpager2.widget.ViewPager2 viewPager24012 = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager24012 == null) {
            throw missing(rootView, R.id.view_pager);
        }
        return new HomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconView, secondaryActionView, primaryActionView, svgaView, tabLayout, viewPager24012);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FrameItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView indicator;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /** The same view as indicator (iv_left): the back button. */
    public final android.widget.ImageView ivLeft;

    public FrameItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView indicator, android.widget.ImageView ivRight, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvTitle, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivLeft = indicator;
        this.ivRight = ivRight;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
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

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_capture_splash_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView indicator = ViewBindings.findChildViewById(rootView, R.id.iv_left);
        if (indicator == null) {
            throw missing(rootView, R.id.iv_left);
        }
        android.widget.ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
        if (ivRight == null) {
            throw missing(rootView, R.id.iv_right);
        }
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw missing(rootView, R.id.view_pager);
        }
        return new FrameItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, indicator, ivRight, tabLayout, tvTitle, viewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class GiftPagerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlaceholder;

    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.LinearLayout llSearchTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlSearchResult;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSearch;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivClear;

    /** The pager, under the name the search page reads. */
    public androidx.viewpager2.widget.ViewPager2 getViewPager2() {
        return viewPager;
    }

    public GiftPagerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout layoutPlaceholder, android.widget.EditText etSearch, android.widget.ImageView ivClose, android.widget.ImageView ivLeft, android.widget.ImageView ivRight, android.widget.LinearLayout llSearchTop, androidx.recyclerview.widget.RecyclerView rlSearchResult, com.google.android.material.tabs.TabLayout tabSearch, android.widget.TextView tvTitle, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutPlaceholder = layoutPlaceholder;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llSearchTop = llSearchTop;
        this.rlSearchResult = rlSearchResult;
        this.tabSearch = tabSearch;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        // The search page's clear control is tvTitle (its click empties the field): it shows while
        // there is text.
        this.ivClear = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static GiftPagerBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, R.id.layout_placeholder);
        android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        android.widget.ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
        android.widget.ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
        android.widget.LinearLayout llSearchTop = ViewBindings.findChildViewById(rootView, R.id.ll_search_top);
        androidx.recyclerview.widget.RecyclerView rlSearchResult = ViewBindings.findChildViewById(rootView, R.id.rl_search_result);
        com.google.android.material.tabs.TabLayout tabSearch = ViewBindings.findChildViewById(rootView, R.id.tab_search);
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager2);
        GiftPagerBinding binding = new GiftPagerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutPlaceholder, etSearch, ivClose, ivLeft, ivRight, llSearchTop, rlSearchResult, tabSearch, tvTitle, viewPager);
        View ivClear = ViewBindings.findChildViewById(rootView, R.id.iv_clear);
        if (ivClear != null) binding.ivClear = ivClear;
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

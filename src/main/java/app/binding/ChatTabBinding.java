package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ChatTabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView regionImage;

    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final android.widget.ImageView header;

    @NonNull
    public final android.widget.LinearLayout topLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView regionName;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View tabContainer;

    public ChatTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView regionImage, android.widget.ImageView actionIcon, android.widget.ImageView header, android.widget.LinearLayout topLayout, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView regionName, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.regionImage = regionImage;
        this.actionIcon = actionIcon;
        this.header = header;
        this.topLayout = topLayout;
        this.tabLayout = tabLayout;
        this.regionName = regionName;
        this.viewPager = viewPager;
        this.pager = viewPager;
        // The region switch is the container the rank region picker opens from (ViewClickDispatcher kind 14).
        this.tabContainer = topLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ChatTabBinding bind(@NonNull View rootView) {
        android.widget.ImageView regionImage = ViewBindings.findChildViewById(rootView, R.id.region_image);
        android.widget.ImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.action_icon);
        android.widget.ImageView header = ViewBindings.findChildViewById(rootView, R.id.header);
        android.widget.LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        android.widget.TextView regionName = ViewBindings.findChildViewById(rootView, R.id.region_name);
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        ChatTabBinding binding = new ChatTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, regionImage, actionIcon, header, topLayout, tabLayout, regionName, viewPager);
        View tabContainer = ViewBindings.findChildViewById(rootView, R.id.tab_container);
        if (tabContainer != null) {
            binding.tabContainer = tabContainer;
        }
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

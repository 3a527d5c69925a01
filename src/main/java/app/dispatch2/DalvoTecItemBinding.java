package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class DalvoTecItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** As a component container: the instances it holds, by type (a Class or a DependencyType). */
    public final java.util.Map<Object, Object> components = new java.util.HashMap<>();

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public Object getQualified(Object type) {
        return components.get(type);
    }

    public app.listener.NativeComponent getProvider(Class<?> type) {
        return (app.listener.NativeComponent) components.get(type);
    }

    /** Every instance held under [type]; empty when there is none. */
    public java.util.Set<Object> setOfProvider(Object type) {
        Object held = components.get(type);
        return held instanceof java.util.Set ? (java.util.Set<Object>) held : java.util.Collections.emptySet();
    }

    @Nullable
    public final android.widget.ImageView bgImage;

    @Nullable
    public final Object variantBinding;

    @Nullable
    public final android.view.View clContent;

    @Nullable
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @Nullable
    public final androidx.viewpager2.widget.ViewPager2 viewPager24012;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout clLeaderView;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout clLeaderboardTopView;

    @Nullable
    public final android.widget.TextView createTimeText;

    @Nullable
    public final androidx.viewpager2.widget.ViewPager2 viewPager24;

    @Nullable
    public final android.widget.TextView expireTimeText;

    @Nullable
    public final android.widget.TextView text3861;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public androidx.constraintlayout.widget.ConstraintLayout joinLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public androidx.constraintlayout.widget.ConstraintLayout manageLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.widget.TextView statusText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.widget.TextView updateTimeText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvTitle;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView imgIcon;

    /** The three avatars of a rank card (room_bg_item): bind() fills them when the views are there. */
    public android.widget.ImageView img1;
    public android.widget.ImageView img2;
    public android.widget.ImageView img3;

    public DalvoTecItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView bgImage, Object variantBinding, androidx.recyclerview.widget.RecyclerView clContent, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager24012, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.variantBinding = variantBinding;
        this.clContent = clContent;
        this.tabLayout = tabLayout;
        this.viewPager24012 = viewPager24012;
        this.clLeaderView = null;
        this.clLeaderboardTopView = null;
        this.createTimeText = null;
        this.viewPager24 = null;
        this.expireTimeText = null;
        this.text3861 = null;
    }

    public DalvoTecItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clLeaderView, androidx.constraintlayout.widget.ConstraintLayout clLeaderboardTopView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView createTimeText, androidx.viewpager2.widget.ViewPager2 viewPager24, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bgImage = null;
        this.variantBinding = null;
        this.clContent = null;
        this.tabLayout = tabLayout;
        this.viewPager24012 = null;
        this.clLeaderView = clLeaderView;
        this.clLeaderboardTopView = clLeaderboardTopView;
        this.createTimeText = createTimeText;
        this.viewPager24 = viewPager24;
        this.expireTimeText = createTimeText;
        // The room level dialog's member task tab: the join offer and the member's task pages.
        this.joinLayout = clLeaderView;
        this.manageLayout = clLeaderboardTopView;
        this.text3861 = null;
    }

    public DalvoTecItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView bgImage, android.widget.TextView clContent, android.widget.TextView createTimeText, android.widget.TextView expireTimeText, android.widget.TextView text3861, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.variantBinding = null;
        this.clContent = clContent;
        this.tabLayout = null;
        this.viewPager24012 = null;
        this.clLeaderView = null;
        this.clLeaderboardTopView = null;
        this.createTimeText = createTimeText;
        this.viewPager24 = null;
        this.expireTimeText = expireTimeText;
        this.text3861 = text3861;
        // The background history row (variant 3): its status badge and review time, which its adapter reads.
        this.statusText = clContent;
        this.updateTimeText = text3861;
    }

    /** The gift board footer's send button (its image), under the name the board reads. */
    public android.widget.ImageView getIvSend() {
        return bgImage;
    }

    /** The pager of the layout this binding holds, under the name some callers read. */
    public androidx.viewpager2.widget.ViewPager2 getViewPager() {
        return viewPager24012 != null ? viewPager24012 : viewPager24;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DalvoTecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dalvo_tec_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout (the rank card room_bg_item among others); this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static DalvoTecItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg_image);
        Object variantBinding = ViewBindings.findChildViewById(rootView, R.id.variant_binding);
        androidx.recyclerview.widget.RecyclerView clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content_2);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        androidx.viewpager2.widget.ViewPager2 viewPager24012 = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        DalvoTecItemBinding binding = new DalvoTecItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bgImage, variantBinding, clContent, tabLayout, viewPager24012, 1);
        binding.joinLayout = ViewBindings.findChildViewById(rootView, R.id.join_layout);
        binding.manageLayout = ViewBindings.findChildViewById(rootView, R.id.manage_layout);
        binding.statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
        binding.updateTimeText = ViewBindings.findChildViewById(rootView, R.id.update_time_text);
        binding.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        binding.imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
        binding.img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
        binding.img2 = ViewBindings.findChildViewById(rootView, R.id.img2);
        binding.img3 = ViewBindings.findChildViewById(rootView, R.id.img3);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

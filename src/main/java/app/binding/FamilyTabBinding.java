package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FamilyTabBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final android.view.View rootView;

    public final com.google.android.material.tabs.TabLayout tabs;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.view.ViewGroup container;

    public final android.view.View emptyView;

    /** The root_layout view where the layout has one, else the root (set by bind()). */
    public android.view.View rootLayout;

    public FamilyTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.tabs.TabLayout tabs, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout container, android.view.View emptyView) {
        this.variant = 0;
        this.rootView = rootView;
        this.tabs = tabs;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.container = container;
        this.emptyView = emptyView;
    }

    public FamilyTabBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.tabs = null;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.container = rootView;
        this.emptyView = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FamilyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_tab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static FamilyTabBinding bind(@NonNull View rootView) {
        com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        android.view.View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
        FamilyTabBinding binding = new FamilyTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabs, refreshLayout, recyclerView, container, emptyView);
        // A layout without a root_layout view has its root stand for it (the tab delegates take its context).
        android.view.View rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
        binding.rootLayout = rootLayout != null ? rootLayout : rootView;
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

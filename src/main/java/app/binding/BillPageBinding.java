package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class BillPageBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.view.View ivScrollTop;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.view.View filterPanel;

    @NonNull
    public final android.widget.TextView filterText;

    @NonNull
    public final android.widget.TextView noMoreText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View emptyClickBtn;

    @NonNull
    public final android.view.View llFilterTime;

    @NonNull
    public final android.view.View llFilterType;

    public BillPageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView rvList, android.view.View ivScrollTop, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.view.View filterPanel, android.widget.TextView filterText, android.widget.TextView noMoreText, android.widget.TextView dateText, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View emptyClickBtn, android.view.View llFilterTime, android.view.View llFilterType) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.ivScrollTop = ivScrollTop;
        this.refreshLayout = refreshLayout;
        this.filterPanel = filterPanel;
        this.filterText = filterText;
        this.noMoreText = noMoreText;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.emptyClickBtn = emptyClickBtn;
        this.llFilterTime = llFilterTime;
        this.llFilterType = llFilterType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BillPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bill_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static BillPageBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list);
        }
        android.view.View ivScrollTop = ViewBindings.findChildViewById(rootView, R.id.iv_scroll_top);
        if (ivScrollTop == null) {
            throw missing(rootView, R.id.iv_scroll_top);
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            throw missing(rootView, R.id.refresh_layout);
        }
        android.view.View filterPanel = ViewBindings.findChildViewById(rootView, R.id.filter_panel);
        if (filterPanel == null) {
            throw missing(rootView, R.id.filter_panel);
        }
        android.widget.TextView filterText = ViewBindings.findChildViewById(rootView, R.id.filter_text);
        if (filterText == null) {
            throw missing(rootView, R.id.filter_text);
        }
        android.widget.TextView noMoreText = ViewBindings.findChildViewById(rootView, R.id.no_more_text);
        if (noMoreText == null) {
            throw missing(rootView, R.id.no_more_text);
        }
        android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
        if (dateText == null) {
            throw missing(rootView, R.id.date_text);
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recycler_view);
        }
        android.view.View emptyClickBtn = ViewBindings.findChildViewById(rootView, R.id.empty_click_btn);
        if (emptyClickBtn == null) {
            throw missing(rootView, R.id.empty_click_btn);
        }
        android.view.View llFilterTime = ViewBindings.findChildViewById(rootView, R.id.ll_filter_time);
        if (llFilterTime == null) {
            throw missing(rootView, R.id.ll_filter_time);
        }
        android.view.View llFilterType = ViewBindings.findChildViewById(rootView, R.id.ll_filter_type);
        if (llFilterType == null) {
            throw missing(rootView, R.id.ll_filter_type);
        }
        return new BillPageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvList, ivScrollTop, refreshLayout, filterPanel, filterText, noMoreText, dateText, recyclerView, emptyClickBtn, llFilterTime, llFilterType);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

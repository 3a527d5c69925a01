package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ApplyUpMicListBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView applyCountView;

    @NonNull
    public final android.view.View closeButton;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView onlineCountView;

    @NonNull
    public final android.widget.TextView totalCountView;

    @NonNull
    public final android.view.ViewStub vsTip;

    public ApplyUpMicListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView applyCountView, android.view.View closeButton, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView onlineCountView, android.widget.TextView totalCountView, android.view.ViewStub vsTip) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.applyCountView = applyCountView;
        this.closeButton = closeButton;
        this.refreshLayout = refreshLayout;
        this.onlineCountView = onlineCountView;
        this.totalCountView = totalCountView;
        this.vsTip = vsTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyUpMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.apply_up_mic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ApplyUpMicListBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recycler_view);
        }
        android.widget.TextView applyCountView = ViewBindings.findChildViewById(rootView, R.id.apply_count_view);
        if (applyCountView == null) {
            throw missing(rootView, R.id.apply_count_view);
        }
        android.view.View closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw missing(rootView, R.id.close_button);
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            throw missing(rootView, R.id.refresh_layout);
        }
        android.widget.TextView onlineCountView = ViewBindings.findChildViewById(rootView, R.id.online_count_view);
        if (onlineCountView == null) {
            throw missing(rootView, R.id.online_count_view);
        }
        android.widget.TextView totalCountView = ViewBindings.findChildViewById(rootView, R.id.total_count_view);
        if (totalCountView == null) {
            throw missing(rootView, R.id.total_count_view);
        }
        android.view.ViewStub vsTip = ViewBindings.findChildViewById(rootView, R.id.vs_tip);
        if (vsTip == null) {
            throw missing(rootView, R.id.vs_tip);
        }
        return new ApplyUpMicListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, applyCountView, closeButton, refreshLayout, onlineCountView, totalCountView, vsTip);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The views of the family join-request list (fragment_family_apply_list). */
public final class FamilyApplyListBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvApply;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FamilyApplyListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull androidx.recyclerview.widget.RecyclerView rvApply, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvApply = rvApply;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_family_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FamilyApplyListBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        android.widget.ImageView ivBack = rootView.findViewById(id);
        if (ivBack != null) {
            id = R.id.rv_apply;
            androidx.recyclerview.widget.RecyclerView rvApply = rootView.findViewById(id);
            if (rvApply != null) {
                id = R.id.refresh_layout;
                com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    return new FamilyApplyListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivBack, rvApply, refreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

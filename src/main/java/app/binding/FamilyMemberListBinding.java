package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of its layout that the page looks up, in the page's constructor order. */
public final class FamilyMemberListBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvInvite;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMember;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FamilyMemberListBinding(@NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvInvite, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvMember, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvInvite = tvInvite;
        this.rvMember = rvMember;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the room background history page. */
public final class DalvoTecHistoryBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView rv;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

    public DalvoTecHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

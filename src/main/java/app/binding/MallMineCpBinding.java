package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class MallMineCpBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View vPai;

    @NonNull
    public final android.view.View refreshLayout;

    @NonNull
    public final android.view.View rvList;

    public MallMineCpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View vPai, android.view.View refreshLayout, android.view.View rvList) {
        this.rootView = rootView;
        this.vPai = vPai;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMineCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_mine_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static MallMineCpBinding bind(@NonNull View rootView) {
        android.view.View vPai = ViewBindings.findChildViewById(rootView, R.id.v_pai);
        if (vPai == null) {
            throw missing(rootView, R.id.v_pai);
        }
        android.view.View refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            throw missing(rootView, R.id.refresh_layout);
        }
        android.view.View rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list);
        }
        return new MallMineCpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, vPai, refreshLayout, rvList);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RoomManagerListBinding implements ViewBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivHelp;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad;

    public RoomManagerListBinding(@NonNull android.widget.ImageView ivBack, android.widget.ImageView ivHelp, android.widget.TextView tvTitle, android.view.View rootView, androidx.recyclerview.widget.RecyclerView rvData, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad) {
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.tvTitle = tvTitle;
        this.rootView = rootView;
        this.rvData = rvData;
        this.refreshLoad = refreshLoad;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_manager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RoomManagerListBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivHelp = ViewBindings.findChildViewById(rootView, R.id.iv_help_2);
        if (ivHelp == null) {
            throw missing(rootView, R.id.iv_help_2);
        }
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_number);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_number);
        }
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw missing(rootView, R.id.iv_back);
        }
        androidx.recyclerview.widget.RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
        if (rvData == null) {
            throw missing(rootView, R.id.rv_data);
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad = ViewBindings.findChildViewById(rootView, R.id.refresh_load);
        if (refreshLoad == null) {
            throw missing(rootView, R.id.refresh_load);
        }
        return new RoomManagerListBinding(ivBack, ivHelp, tvTitle, rootView, rvData, refreshLoad);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Binding of room_black_list: the room's black list (and manager list) page. */
public final class RoomBlackListBinding implements ViewBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final View rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad;

    public RoomBlackListBinding(@NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvTitle, @NonNull View rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvData, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad) {
        this.ivBack = ivBack;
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
    public static RoomBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RoomBlackListBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_number);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_number);
        }
        androidx.recyclerview.widget.RecyclerView rvData = rootView.findViewById(R.id.rv_data);
        if (rvData == null) {
            throw missing(rootView, R.id.rv_data);
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLoad = rootView.findViewById(R.id.refresh_load);
        if (refreshLoad == null) {
            throw missing(rootView, R.id.refresh_load);
        }
        return new RoomBlackListBinding(ivBack, tvTitle, rootView, rvData, refreshLoad);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of R.layout.dialog_online_people (app.room.online.OnlinePeopleDialog). */
public final class DialogOnlinePeopleBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvOnline;
    public final SmartRefreshLayout smartRefresh;
    public final TextView tvOnlineCount;

    public DialogOnlinePeopleBinding(@NonNull BLConstraintLayout rootView, ImageView ivClose, RecyclerView rvOnline, SmartRefreshLayout smartRefresh, TextView tvOnlineCount) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvOnline = rvOnline;
        this.smartRefresh = smartRefresh;
        this.tvOnlineCount = tvOnlineCount;
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }
}

package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of R.layout.fragment_user_list (app.room.userlist.UserListFragment): title bar and refreshable list. */
public final class FragmentUserListBinding implements ViewBinding {
    public final ImageView backView;
    public final ImageView filterView;
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentUserListBinding(ImageView backView, ImageView filterView, TextView titleView, @NonNull ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.backView = backView;
        this.filterView = filterView;
        this.titleView = titleView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

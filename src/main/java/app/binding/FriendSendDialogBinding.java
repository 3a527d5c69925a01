package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The friend picker for sending: close, and the friend list in its refresh layout.
 */
public final class FriendSendDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView friendRv;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FriendSendDialogBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView closeIv, @NonNull androidx.recyclerview.widget.RecyclerView friendRv, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.friendRv = friendRv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

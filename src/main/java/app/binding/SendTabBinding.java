package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * One tab of the give-VIP page: a refreshable list (the root is also refreshLayout).
 */
public final class SendTabBinding implements ViewBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public SendTabBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvList, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package Wb;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A refresh and load-more listener under the compiled names its implementers use: l is told of a
 * pull to refresh, p of a pull to load more.
 */
public interface d_2 extends OnRefreshLoadMoreListener {
    void l(RefreshLayout layout);

    void p(RefreshLayout layout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        l(refreshLayout);
    }

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        p(refreshLayout);
    }
}

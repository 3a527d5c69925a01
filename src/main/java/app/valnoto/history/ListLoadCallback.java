/*
 * Result callback for a paged list load. It receives a page and a has-more flag, updates the
 * ChildItemAdapter, keeps a per-key cache of loaded items in the host, and toggles the refresh
 * layout. With refreshMode 1 the page replaces what is shown and cached; any other mode appends it
 * and calls finishLoadMore. Both host branches run the same steps, differing only in which map
 * holds the cache.
 */
package app.valnoto.history;

import app.function.BinaryOperation;

import app.collection.BackgroundMap;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BaseListAdapter;
import base.BaseBindingAdapter;
import java.util.List;

import app.util.pair.UnitValue;

public final class ListLoadCallback implements BinaryOperation
{
    public final ChildItemAdapter adapter;
    public final View emptyView;
    public final BaseBindingAdapter host;
    public final String key;
    public final SmartRefreshLayout refreshLayout;
    public final int refreshMode;
    public final int refreshTask;

    public ListLoadCallback(int refreshMode, SmartRefreshLayout refreshLayout, View emptyView, ChildItemAdapter adapter, BaseBindingAdapter host, String key, int refreshTask) {
        this.refreshTask = refreshTask;
        this.refreshMode = refreshMode;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.host = host;
        this.key = key;
    }
    @Override
    public Object invoke(Object list, Object hasMore) {
        // refreshTask chooses the host type. Nonzero needs a ValnoToHistoryItemBinder and zero
        // needs a ChatManager; any other host throws ClassCastException.
        if (refreshTask != 0) {
            java.util.Map childrenByPacketId = ((ValnoToHistoryItemBinder)host).getChildrenByPacketId();
            List list2 = (List)list;
            // hasMore must be a non-null Boolean, or unboxing throws NullPointerException.
            boolean hasMore2 = ((Boolean)hasMore).booleanValue();
            BaseListAdapter listAdapter = adapter;
            if (refreshMode == 1) {
                if (list2 != null && !list2.isEmpty()) {
                    // 0 and 8 are View.VISIBLE and View.GONE. A non-empty page shows the list,
                    // while a null or empty one shows the empty view instead.
                    refreshLayout.setVisibility(0);
                    emptyView.setVisibility(8);
                } else {
                    refreshLayout.setVisibility(8);
                    emptyView.setVisibility(0);
                }
                if (listAdapter != null) {
                    listAdapter.submitList(list2);
                }
                // The page object itself is stored under key, replacing any earlier one, so later
                // appends grow this same list. A null page stores null, and appends then skip the
                // cache.
                childrenByPacketId.put(key, list2);
            } else {
                // A null or empty page changes neither the adapter nor the cache, but
                // finishLoadMore below still runs.
                if (list2 != null && !list2.isEmpty()) {
                    if (listAdapter != null) {
                        listAdapter.addData(list2);
                    }
                    // Without an earlier first-page entry for key, cached is null and the appended
                    // items reach only the adapter.
                    List cached = (List)childrenByPacketId.get(key);
                    if (cached != null) {
                        cached.addAll(list2);
                    }
                }
                refreshLayout.finishLoadMore();
            }
            // A false flag disables further load-more in either mode.
            refreshLayout.setEnableLoadMore(hasMore2);
        } else {
            BackgroundMap backgroundMap = ((ChatManager)host).backgroundMap;
            List list2 = (List)list;
            boolean hasMore2 = ((Boolean)hasMore).booleanValue();
            BaseListAdapter listAdapter = adapter;
            if (refreshMode == 1) {
                if (list2 != null && !list2.isEmpty()) {
                    refreshLayout.setVisibility(0);
                    emptyView.setVisibility(8);
                } else {
                    refreshLayout.setVisibility(8);
                    emptyView.setVisibility(0);
                }
                if (listAdapter != null) {
                    listAdapter.submitList(list2);
                }
                backgroundMap.put(key, list2);
            } else {
                if (list2 != null && !list2.isEmpty()) {
                    if (listAdapter != null) {
                        listAdapter.addData(list2);
                    }
                    List cached = (List)backgroundMap.get(key);
                    if (cached != null) {
                        cached.addAll(list2);
                    }
                }
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setEnableLoadMore(hasMore2);
        }
        return UnitValue.INSTANCE;
    }
}

package app.profile.gallery;

import app.adapter.BaseBindingAdapter;
import app.binding.FamilyTabBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity;

/**
 * Reloads one tab's content on a pull to refresh (from the first page) or a load-more (the next
 * page); only the boolean passed to loadTab differs.
 */
public final class GalleryTabSelectListener implements OnRefreshLoadMoreListener {

    public final GalleryTabDelegate owner;
    public final FamilyTabBinding tabLayout;
    public final BaseBindingAdapter adapter;
    /**
     * The tab ID is read on each event, not captured at construction.
     */
    public final GalleryTabEntity tab;

    public GalleryTabSelectListener(GalleryTabDelegate owner,
                                    FamilyTabBinding tabLayout,
                                    BaseBindingAdapter adapter,
                                    GalleryTabEntity tab) {
        this.owner = owner;
        this.tabLayout = tabLayout;
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        owner.loadTab(true, tabLayout, adapter, tab.getTabId());
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        owner.loadTab(false, tabLayout, adapter, tab.getTabId());
    }
}

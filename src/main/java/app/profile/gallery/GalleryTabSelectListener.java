package app.profile.gallery;

import app.adapter.BaseBindingAdapter;
import app.binding.FamilyTabBinding;

import lifecycle.LifecycleEvent;

import listener.OpenFamilyCallback;

import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity;

/**
 * Reloads one tab's content when it opens or closes; only the boolean passed to loadTab differs.
 */
public final class GalleryTabSelectListener implements OpenFamilyCallback {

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
    public final void onOpen(LifecycleEvent event) {
        owner.loadTab(true, tabLayout, adapter, tab.getTabId());
    }

    @Override
    public final void onClose(LifecycleEvent event) {
        owner.loadTab(false, tabLayout, adapter, tab.getTabId());
    }
}

/*
 * Coordinates a gift panel shown inside a GiftBoardDialog. It lazily builds the tab adapter and a
 * refresh runnable, holds the tab list, and keeps callbacks that link the pager to the owner's
 * TabLayout. Loads are requested through scheduleLoad, which records each id once and debounces
 * the network fetch on the host's handler.
 */
package app.dispatch;

import app.dispatch2.DalvoTecItemBinding;

import app.medal.TabStyleBinder;

import app.task2.GiftBoardTabAdapter;

import app.task2.GiftListAdapter;

import app.topup.ItemFactory;

import app.vap.LazyFactory;

import app.handler.MainHandlerQueue;

import app.util.pair.SafeLazy;

import app.config.CommonConfig;

import gift.board.GiftBoardDialog;

import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity;

import java.util.ArrayList;

public final class GiftPanelPresenter {
    private final SafeLazy adapter;
    public final DalvoTecItemBinding owner;
    public final Integer giftType;
    public final GiftBoardDialog host;
    /**
     * Ids already passed to scheduleLoad. The list only grows, so each id triggers at most one
     * scheduling.
     */
    public final ArrayList loadedIds;
    public final SafeLazy notifier;
    public final TabStyleBinder scrollListener;
    public final TabPageChangeCallback pageCallback;
    public final GiftPanelLoader refreshTask;
    public final ArrayList<GiftTabEntity> tabs;
    private final SafeLazy panel;
    /**
     * Adapter position that the notifier runnable refreshes. It is read when the runnable runs,
     * not when it is created.
     */
    public int selectedIndex;

    public GiftPanelPresenter(DalvoTecItemBinding dalvoTecItemBinding, Integer num, GiftBoardDialog giftBoardDialog) {
        this.owner = dalvoTecItemBinding;
        this.giftType = num;
        this.host = giftBoardDialog;
        this.tabs = new ArrayList();
        // Both lazies call back into this instance, but only on first access, so host and giftType
        // are already assigned when they run.
        this.panel = LazyFactory.lazy(new GiftPanelProvider(this, 0));
        this.adapter = LazyFactory.lazy(new ItemFactory(8));
        this.loadedIds = new ArrayList();
        this.notifier = LazyFactory.lazy(new GiftPanelProvider(this, 1));
        this.scrollListener = new TabStyleBinder(3, this);
        this.pageCallback = new TabPageChangeCallback(this);
        this.refreshTask = new GiftPanelLoader(this, 0);
    }

    public final GiftListAdapter getAdapter() {
        return (GiftListAdapter) this.adapter.getValue();
    }

    public final GiftBoardTabAdapter getPanel() {
        return (GiftBoardTabAdapter) this.panel.getValue();
    }

    /**
     * Skips ids it has seen before. For a new id it cancels any pending refreshTask before posting
     * again, so a burst of new ids within the delay collapses into one fetch.
     */
    public final void scheduleLoad(int i) {
        Integer valueOf = Integer.valueOf(i);
        ArrayList arrayList = this.loadedIds;
        if (arrayList.contains(valueOf)) {
            return;
        }
        arrayList.add(Integer.valueOf(i));
        GiftBoardDialog giftBoardDialog = this.host;
        MainHandlerQueue weakHandler = giftBoardDialog.getWeakHandler();
        GiftPanelLoader giftPanelLoader = this.refreshTask;
        weakHandler.cancel(giftPanelLoader);
        int state = CommonConfig.state;
        // An unset (-1) or zero config value uses the longer delay
        giftBoardDialog.getWeakHandler().postDelayed(giftPanelLoader, (state == -1 ? 0 : state) == 0 ? 500L : 200L);
    }
}

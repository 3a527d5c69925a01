/*
 * Turns taps on discover-page list items and banners into navigation, either a deep link routed
 * through AppHelper or an EventEnterRoom or EventOpenNewWeb event posted on LiveEventBus.
 * Child-item clicks read a PlatformActivityEntity from the shared DiscoverPageAdapter's list
 * adapter and branch on its skip type. Banner clicks branch on kind and read rankItems,
 * bannerItems and the loaded flag from that same adapter, which this listener only reads.
 */
package app.discover;

import app.binding.ControlBarBinding;
import app.jalrinia.AppUtils;
import app.event.dispatch.AppHelper;
import app.util.pair.Tuple2;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.find.entity.PlatformActivityEntity;
import com.nw.nawa.voice.global.EventEnterRoom;
import com.nw.nawa.voice.global.EventOpenNewWeb;

import app.adapter.BaseBindingAdapter;
import adapter.ItemAdapterListener;

import app.collection.MapUtils;
import params.ParamMap;

import banner.BannerCallback;

public final class BannerItemListener implements BaseBindingAdapter.OnItemChildClickListener, BannerCallback {
    /**
     * Chooses the onBannerClick branch: 0 opens a room-event detail page from rankItems, and any
     * other value opens the game rank page.
     */
    public final int kind;
    public final DiscoverPageAdapter pageAdapter;

    public BannerItemListener(DiscoverPageAdapter discoverPageAdapter, int kind) {
        this.kind = kind;
        this.pageAdapter = discoverPageAdapter;
    }

    /**
     * The binding is not stored, and kind is fixed at 1, so banner clicks from this listener
     * always take the game rank branch.
     */
    public BannerItemListener(DiscoverPageAdapter discoverPageAdapter, ControlBarBinding binding) {
        this.kind = 1;
        this.pageAdapter = discoverPageAdapter;
    }

    @Override
    public final void onItemChildClick(BaseBindingAdapter baseBindingAdapter, View view, int i) {
        PlatformActivityEntity platformActivityEntity = (PlatformActivityEntity) this.pageAdapter.getListAdapter().getItem(i);
        // A null entity or an empty skip URI ends the click with no action.
        if (platformActivityEntity != null && platformActivityEntity.getSkipUri().length() != 0) {
            int skipType = platformActivityEntity.getSkipType();
            // Skip types 1, 2 and 3 select deep link, room entry and web page; any other value is
            // ignored.
            if (skipType == 1) {
                AppHelper.routeDeepLink(platformActivityEntity.getSkipUri());
            } else if (skipType == 2) {
                try {
                    // The skip URI must be a decimal room id: "123" enters room 123, while "abc"
                    // throws NumberFormatException, which is caught and passed to
                    // AppUtils.failure, so no event is posted.
                    EventEnterRoom eventEnterRoom = new EventEnterRoom(Integer.parseInt(platformActivityEntity.getSkipUri()));
                    LiveEventBus.get(EventEnterRoom.class).post(eventEnterRoom);
                } catch (Throwable th) {
                    AppUtils.failure(th);
                }
            } else if (skipType == 3) {
                EventOpenNewWeb eventOpenNewWeb = new EventOpenNewWeb(platformActivityEntity.getSkipUri(), null);
                LiveEventBus.get(EventOpenNewWeb.class).post(eventOpenNewWeb);
            }
        }
    }

    @Override
    public final void onBannerClick(int i) {
        Object obj;
        switch (this.kind) {
            case 0:
                // An index past the end of rankItems does nothing.
                if (this.pageAdapter.rankItems.size() > i) {
                    Integer id = this.pageAdapter.rankItems.get(i).getId();
                    ParamMap params = MapUtils.paramsOf(new Tuple2("activityId", id));
                    // The rank item's id is the only parameter, under the key activityId.
                    EventOpenNewWeb eventOpenNewWeb = new EventOpenNewWeb("#/roomEvent/detail", params);
                    LiveEventBus.get(EventOpenNewWeb.class).post(eventOpenNewWeb);
                    return;
                }
                return;
            default:
                // Until the adapter reports loaded, banner clicks are dropped.
                if (this.pageAdapter.loaded) {
                    if (this.pageAdapter.bannerItems.size() > i) {
                        obj = this.pageAdapter.bannerItems.get(i).getGameRankKey();
                    } else {
                        // An index past the end still opens the page, with gameRankKey 0; with two
                        // banner items, i = 5 sends 0.
                        obj = 0;
                    }
                    ParamMap params2 = MapUtils.paramsOf(new Tuple2("gameRankKey", obj));
                    EventOpenNewWeb eventOpenNewWeb2 = new EventOpenNewWeb("#/gameRank", params2);
                    LiveEventBus.get(EventOpenNewWeb.class).post(eventOpenNewWeb2);
                    return;
                }
                return;
        }
    }
}

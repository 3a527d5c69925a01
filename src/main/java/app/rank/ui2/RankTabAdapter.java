/*
 * Adapter for rank-history tabs. Binding a tab puts a fresh TopThreeRankAdapter into a vertical
 * list and then requests that tab's history from the server. The request type comes from the tab
 * id, and the region comes from the dialog. The room owner uid is added only when includeUid is
 * set. Responses flow through a ResultHandler into a CaseDispatchLambda that holds the adapter,
 * the binding and the list helper.
 */
package app.rank.ui2;

import app.medal.ActionDispatcher;

import app.binding.TabListBinding;

import app.factory.ObjectFactory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.apprank.entity.AppRankHistoryEntity;
import com.nw.nawa.voice.business.apprank.entity.RankTabEntity;

import app.util.pair.SafeLazy;

import app.ranking.ui.RankHistoryDialog;

import app.adapter.BaseBindingAdapter;

import app.vap.LazyFactory;

import db.ListController;

import app.chat.CaseDispatchLambda;

import app.util.pair.Tuple2;

import app.room.callback.RoomStateManager;

import params.ParamMap;

import app.collection.MapUtils;

import app.medal.ResultHandler;

import app.network.HttpManager;

import app.task.RequestSigner;

import app.common.Logger2;

import net.rentarex.HttpRequestFactory;

import app.util.AppUtils;

import app.factory.DispatchCallback;

import app.factory.MultiCallback;

public final class RankTabAdapter extends BaseBindingAdapter {
    /**
     * Supplies the region id read on each bind, and is the lifecycle owner the request is bound
     * to.
     */
    public final RankHistoryDialog regionSource;
    /**
     * When true, the room owner uid from RoomStateManager is sent, but only if it is positive.
     */
    public final boolean includeUid;

    public RankTabAdapter(RankHistoryDialog regionSource, boolean includeUid) {
        this.regionSource = regionSource;
        this.includeUid = includeUid;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new TabListViewHolder(parent);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        TabListViewHolder vh = (TabListViewHolder) holder;
        RankTabEntity entity = (RankTabEntity) data;
        if (entity == null) {
            return;
        }

        // A new adapter and a new lazy helper are created on every bind, so each rebinding of a
        // tab replaces them and sends another request.
        TopThreeRankAdapter adapter = new TopThreeRankAdapter(entity.getTabId());
        SafeLazy helper = LazyFactory.create(new ObjectFactory(12));
        TabListBinding binding = vh.binding;

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);

        ListController.bind((ListController) helper.getValue(), recyclerView, new ActionDispatcher(8, adapter));

        int tabId = entity.getTabId();
        int regionId = regionSource.getRegionId();
        // Without includeUid, uid is 0, and the check below leaves roomUid out of the request.
        int uid = this.includeUid ? RoomStateManager.getRoomOwnerUid() : 0;

        // Built before the request so the response handling can reach this tab's adapter, binding
        // and helper.
        CaseDispatchLambda listener = new CaseDispatchLambda(adapter, binding, helper, 6);

        // Tab ids 0, 1 and 2 map to rank types 1, 2 and 3; any other tab falls back to 1.
        int type;
        if (tabId == 0) {
            type = 1;
        } else if (tabId == 1) {
            type = 2;
        } else {
            type = tabId == 2 ? 3 : 1;
        }

        ParamMap params = MapUtils.paramsOf(new Tuple2[]{new Tuple2("type", type)});
        // A regionId of -1 is not sent. For example, tabId 1 with region -1 and no uid sends only
        // type=2.
        if (regionId != -1) {
            params.put("regionId", regionId);
        }
        if (uid > 0) {
            params.put("roomUid", uid);
        }

        ParamMap common = HttpManager.commonParams;
        ResultHandler apiListener = new ResultHandler(25, listener);
        HttpManager.prepare(false);
        // Signing runs before encodeParams below, so the encoded payload is built from the map
        // after sign has run.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn");

        Logger2.log(4, "HttpManager", "请求GET=/allrank/getRankHistory");
        HttpRequestFactory request = net.rentarex.HttpRequestFactory.get("/allrank/getRankHistory");
        request.prepare();
        // The encoded params go into a parser that reads the response's "data" field as
        // AppRankHistoryEntity. Both subscriber callbacks wrap the same apiListener, so both
        // results and failures of this request reach one ResultHandler.
        String encrypted = HttpManager.encodeParams(params);
        // The request is tied to the dialog's lifecycle before subscribing.
        AppUtils.bindToDestroy(request.toObservable(
                RequestSigner.createParser(request.param, "data", encrypted, AppRankHistoryEntity.class, false)
        ), regionSource).subscribe(new DispatchCallback(15, apiListener), new MultiCallback(16, apiListener));
    }
}

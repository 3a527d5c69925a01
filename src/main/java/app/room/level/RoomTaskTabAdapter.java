/*
 * Binds the room task tab rows in a RecyclerView. Each row gets a TaskProgressViewHolder, a title
 * chosen by whether the tab is the daily tab (tab id 0), a click handler tied to the tab entity,
 * and a nested MissionAdapter list. loadTaskList fills that list with a signed GET for the room's
 * member mission list. The response goes to a LevelBindLambda built from this adapter, the daily
 * flag, the row binding and the nested adapter. A payload of type 1 reloads the list in place,
 * reusing the nested adapter already attached.
 */
package app.room.level;

import app.task.RequestSigner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.apply.RoomGiftOverlay;
import app.dialogs.ClickHandler;
import app.taltenor.ResponseCallback;
import app.mall.mine.CallbackDispatcher;
import app.mall.mine.ResponseDispatcher;
import app.network.HttpManager;
import app.room.RoomLevelDialog;
import app.room.callback.RoomStateManager;
import app.room.callback.VoiceRoomManager;
import app.room.ui.LevelBindLambda;
import app.request.RequestHelper;
import app.tracking.ViewUtils;
import app.util.AppUtils;
import app.util.pair.Tuple2;

import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskEntity;
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskPayloadEntity;
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskTabEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.Logger2;
import app.util.ResourceUtils;
import app.report.ErrorReporter;
import host.HostActivity;
import net.rentarex.HttpRequestFactory;
import app.adapter.BaseBindingAdapter;
import params.ParamMap;
import app.collection.MapUtils;

public final class RoomTaskTabAdapter extends BaseBindingAdapter {

    public final RoomLevelDialog presenter;

    public RoomTaskTabAdapter(RoomLevelDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context,
                                                       ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which is why both bind methods can cast the holder
        // to TaskProgressViewHolder without checking.
        return new TaskProgressViewHolder(parent);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder,
                            int position, Object item) {
        TaskProgressViewHolder vh = (TaskProgressViewHolder) holder;
        RoomTaskTabEntity tabData = (RoomTaskTabEntity) item;
        // A null item leaves the row untouched: no title, no click handler and no request.
        if (tabData == null) return;
        RoomGiftOverlay binding = vh.binding;
        // Tab id 0 marks the daily tab. Any other id, for example 1, takes the second title
        // resource here and request type 0 later.
        boolean isDaily = (tabData.getTabId() == 0);
        TextView textView2 = (TextView)binding.extra;
        int resId2 = isDaily? 2131952680: 2131952696;
        textView2.setText(ResourceUtils.getString(resId2, null));
        TextView textView3 = (TextView)binding.binding;
        ViewUtils.setClickListener(textView3, null, new ClickHandler(25, tabData), 3);
        // A fresh nested adapter and layout manager are attached on every full bind, replacing
        // whatever a recycled row held before.
        MissionAdapter innerAdapter = new MissionAdapter();
        RecyclerView recyclerView = (RecyclerView) binding.queue;
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(innerAdapter);
        // With no item animator, a reload redraws rows without animations. setHasFixedSize tells
        // RecyclerView that its own size does not depend on its contents.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        loadTaskList(binding, isDaily, innerAdapter);
    }

    @Override
    public final void bindItemWithPayloads(RecyclerView.ViewHolder holder, int position,
                                        Object item, List payloads) {
        TaskProgressViewHolder vh = (TaskProgressViewHolder) holder;
        RoomTaskTabEntity tabData = (RoomTaskTabEntity) item;
        // With no payloads or no tab entity there is nothing to apply, so the row is left as
        // bound.
        if (payloads.isEmpty() || tabData == null) return;
        RoomGiftOverlay binding = vh.binding;
        for (Object payload : payloads) {
            // Only payload type 1 triggers a reload. Each matching payload sends its own request,
            // so two type-1 payloads in one list mean two requests.
            if (payload instanceof RoomTaskPayloadEntity && ((RoomTaskPayloadEntity) payload).getType() == 1) {
                boolean isDaily = (tabData.getTabId() == 0);
                RecyclerView recyclerView = (RecyclerView) binding.queue;
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // The adapter already on the nested RecyclerView is reused so the reload updates
                // the list on screen. If it holds some other adapter, null is passed on instead.
                MissionAdapter missionAdapter = adapter instanceof MissionAdapter
                        ? (MissionAdapter) adapter : null;
                this.loadTaskList(binding, isDaily, missionAdapter);
            }
        }
    }

    /**
     * Returns at once when ErrorReporter has no top activity, because the request below is bound
     * to that activity.
     */
    public final void loadTaskList(RoomGiftOverlay binding, boolean isDaily, MissionAdapter adapter) {
        HostActivity activity = ErrorReporter.getTopActivity();
        if (activity == null) return;
        AtomicBoolean inProgress = VoiceRoomManager.enterRoomInProgress;
        LevelBindLambda listener = new LevelBindLambda(this, isDaily, binding, adapter);
        ParamMap commonParams = HttpManager.commonParams;
        Integer roomUid = RoomStateManager.getRoomOwnerUid();
        // The query carries the room owner's uid and a type that is 1 for the daily tab and 0
        // otherwise. This is the reverse of the tab id test, so tab id 0 sends type 1.
        Tuple2<?, ?>[] pairs = new Tuple2[]{
                new Tuple2("roomUid", roomUid),
                new Tuple2("type", isDaily ? 1 : 0)
        };
        ParamMap requestParams = MapUtils.paramsOf(pairs);
        // Both subscribe handlers below receive this same callback, which wraps the listener.
        ResponseCallback callback = new ResponseCallback(27, listener);
        HttpManager.prepare(false);
        // Sign the parameters, then request the member mission list of the current room
        RequestHelper.addSign(requestParams, HttpManager.commonParams, requestParams, "sn");
        Logger2.i(4, "HttpManager", "\u8bf7\u6c42GET=/room/live/member/mission/list");
        HttpRequestFactory factory = HttpRequestFactory.get("/room/live/member/mission/list");
        factory.prepare();
        String encodedParams = HttpManager.encodeParams(requestParams);
        // The response's data field is parsed as RoomTaskEntity, and the observable is passed
        // through AppUtils.bindToDestroy with the activity before subscribing.
        AppUtils.bindToDestroy(factory.toObservable(RequestSigner.createParser(factory.param, "data",
                        encodedParams, RoomTaskEntity.class, false)), activity)
                .subscribe(new CallbackDispatcher(23, callback),
                        new ResponseDispatcher(23, callback));
    }
}

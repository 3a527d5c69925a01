/*
 * Binds the room level tab item: it styles and wires the follow, join and combined buttons, keeps
 * them in step with status and level events, and loads the profile for the room owner.
 * bindViewHolder registers the event observers once per binding, sends a signed GET to
 * /room/stream/profile through the top activity, and then sets the click listeners.
 * updateJoinButtons writes the follow and join flags into the shared RoomStateManager.roomInfo
 * before drawing; LeaveRoomAction clears these same fields after a leave.
 */
package app.room.level;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RankItemBinding;
import app.chat.LambdaDispatcher;
import app.click.ClickDispatcher;
import app.dialogs.NavClickListener;
import app.mall.mine.ResponseDispatcher;
import app.network.HttpManager;
import app.room.RoomLevelDialog;
import app.room.callback.CallbackDispatcher;
import app.room.callback.RoomStateManager;
import app.taltenor.ResponseCallback;
import app.task.RequestSigner;
import app.tracking.ViewUtils;
import app.util.pair.Tuple2;
import app.report.ErrorReporter;
import app.common.Logger2;
import app.util.ResourceUtils;
import app.dialog.DialogUtils;
import host.HostActivity;
import app.adapter.AdapterDelegate;
import net.rentarex.HttpRequestFactory;
import app.session.UserSession;
import app.collection.MapUtils;
import params.ParamMap;
import app.lifecycle.LifecycleBinder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.business.room.event.EventFollowOrJoinMemberStatusChange;
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelTabEntity;
import com.nw.nawa.voice.business.room.room_level.entity.RoomProfileEntity;
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate;

/**
 * 房间等级标签项的适配器委托：关注/加入按钮与房间资料
 */
public final class RoomLevelTabAdapter implements AdapterDelegate {
    /**
     * Lifecycle owner for the LiveEventBus observers registered in bindViewHolder.
     */
    public final RoomLevelDialog lifecycleOwner;

    /**
     * Holds every binding that already has observers, so a holder that is bound again does not
     * register a second pair.
     */
    private final Set<RankItemBinding> observedBindings = new HashSet<>();

    public RoomLevelTabAdapter(RoomLevelDialog lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 显示确认对话框
     *
     * @param flag 传给退出请求的标志
     */
    public static void showConfirmDialog(boolean flag) {
        //显示确认对话框
        DialogUtils.showConfirm(ResourceUtils.getString(2131951993, null), ResourceUtils.getString(2131951992, null), null, ResourceUtils.getString(2131952944, null), new LeaveRoomAction(flag, 0), 52);
    }

    /**
     * 刷新加入关注按钮样式
     */
    public static void updateJoinButtons(RankItemBinding binding, boolean isAttention, boolean isJoin) {
        // The room owner sees none of the three buttons, and this early return also leaves the
        // roomInfo flags untouched.
        if (UserSession.getUid() == RoomStateManager.getRoomOwnerUid()) {//房主
            binding.mutualView.setVisibility(View.GONE);
            binding.attentionView.setVisibility(View.GONE);
            binding.joinView.setVisibility(View.GONE);
            return;
        }
        // The cached room info is updated before styling, so other readers of RoomStateManager see
        // the new state; a null roomInfo just skips the write.
        RoomInfoEntity roominfoentity = RoomStateManager.roomInfo;
        if (roominfoentity != null) {
            roominfoentity.setAttentionRoomFlag(isAttention);
        }
        RoomInfoEntity roominfoentity2 = RoomStateManager.roomInfo;
        if (roominfoentity2 != null) {
            roominfoentity2.setJoinRoomMemberFlag(isJoin);
        }

        // Style for a button that is not yet chosen: a horizontal gradient between two colours
        // with 28dp corners.
        Drawable normalBackground = new DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setGradientAngle(0)
                .setGradientColor(ResourceUtils.getColor(2131099840), ResourceUtils.getColor(2131100042))
                .setCornersRadius(ResourceUtils.dp2px(28.0F))
                .build();

        // Style for a chosen button: a solid fill with a 1dp outline and the same 28dp corners, so
        // both kinds line up.
        Drawable selectedBackground = new DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setSolidColor(ResourceUtils.getColor(2131100081))
                .setStrokeColor(ResourceUtils.getColor(2131099912))
                .setStrokeWidth(ResourceUtils.dp2px(1.0F))
                .setCornersRadius(ResourceUtils.dp2px(28.0F))
                .build();

        // When both flags are true, the display collapses to the single combined button; any other
        // mix shows the two separate buttons.
        if (isAttention && isJoin) {//同时关注+加入
            binding.mutualView.setVisibility(View.VISIBLE);
            binding.attentionView.setVisibility(View.GONE);
            binding.joinView.setVisibility(View.GONE);
        } else {
            BLTextView mutualButton = binding.mutualView;
            BLTextView joinButton = binding.joinView;
            BLTextView attentionButton = binding.attentionView;
            mutualButton.setVisibility(View.GONE);
            attentionButton.setVisibility(View.VISIBLE);
            joinButton.setVisibility(View.VISIBLE);
            // Each button's tag records its state as 1 or 0 next to its text and style. For
            // example, following without joining gives the follow button tag 1 and the outlined
            // style, and the join button tag 0 and the gradient.
            if (isAttention) {
                attentionButton.setTag(1);
                attentionButton.setText(ResourceUtils.getString(2131952063, null));
                attentionButton.setTextColor(ResourceUtils.getColor(2131099912));
                attentionButton.setBackground(selectedBackground);
            } else {
                attentionButton.setTag(0);
                attentionButton.setText(ResourceUtils.getString(2131952061, null));
                attentionButton.setTextColor(ResourceUtils.getColor(2131100082));
                attentionButton.setBackground(normalBackground);
            }
            if (isJoin) {
                joinButton.setTag(1);
                joinButton.setText(ResourceUtils.getString(2131952172, null));
                joinButton.setTextColor(ResourceUtils.getColor(2131099912));
                joinButton.setBackground(selectedBackground);
            } else {
                joinButton.setTag(0);
                joinButton.setText(ResourceUtils.getString(2131952164, null));
                joinButton.setTextColor(ResourceUtils.getColor(2131100082));
                joinButton.setBackground(normalBackground);
            }
        }
    }

    /**
     * 将布局视图创建数据绑定 ViewHolder
     *
     * @param context   上下文
     * @param parent    父级自定义布局视图
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        // Context is not used; the holder is built from the parent only.
        return new TaskDetailViewHolder(parent);
    }

    /**
     * 将对象绑定到 ViewHolder 指定位置（最终核心绑定）
     *
     * @param holder 数据绑定 ViewHolder
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // A null item returns before any observer, request or click listener is set up.
        TaskDetailViewHolder realHolder = (TaskDetailViewHolder) holder;
        RoomLevelTabEntity entity = (RoomLevelTabEntity) item;
        if (null == entity) {
            return;
        }

        // The first bind of a binding registers two observers for it, tied to the dialog's lifecycle
        // so LiveEventBus drops them when it is destroyed.
        RankItemBinding binding = realHolder.binding;

        // The add call returns false for a binding already in the set, which skips registration;
        // the follow/join observer is also given this adapter.
        if (observedBindings.add(binding)) {
        //关键点 => 房间关注状态更新
        LiveEventBus.get(EventFollowOrJoinMemberStatusChange.class).observe(lifecycleOwner, new RoomStatusObserver(binding, this));
        //关键点 => 房间等级更新
        LiveEventBus.get(EventRoomLevelUpdate.class).observe(lifecycleOwner, new RoomStatusObserver(binding));
        }
        //关键点 => 查找顶级界面
        HostActivity topActivity = ErrorReporter.getTopActivity();
        // Without a top activity the profile request is skipped, but the click listeners below are
        // still set.
        if (null != topActivity) {
            LambdaDispatcher dispatcher = new LambdaDispatcher(5, this, binding);
            //请求房间资料 GET /room/stream/profile
            Tuple2[] pairs = new Tuple2[1];
            // The request's only parameter is the room owner's uid under the key roomUid.
            Integer roomUid = RoomStateManager.getRoomOwnerUid();
            pairs[0] = new Tuple2("roomUid", roomUid);
            ParamMap params = MapUtils.paramsOf(pairs);
            ResponseCallback responseDispatcher = new ResponseCallback(24, dispatcher);
            HttpManager.prepare(false);
            // The params are signed together with HttpManager.commonParams under the name sn, and
            // then encoded into the string that is passed to the parser.
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn");
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/profile");
            HttpRequestFactory request = HttpRequestFactory.get("/room/stream/profile");
            request.prepare();
            String paramsJson = HttpManager.encodeParams(params);
            // The response's data field is parsed as RoomProfileEntity, and the stream is tied to
            // the top activity's lifecycle. Both handlers wrap the same ResponseCallback, which
            // holds the dispatcher for this binding.
            LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", paramsJson, RoomProfileEntity.class, false)), topActivity)
                    .subscribe(new ResponseDispatcher(20, responseDispatcher), new CallbackDispatcher(14, responseDispatcher));
        }
        // Listeners are set on every bind, whether or not the profile request was sent.
        ViewUtils.setClickListener((TextView) binding.navView, null, new NavClickListener(11), 3);
        //关注直播间
        ViewUtils.setClickListener(binding.attentionView, null, new JoinButtonClickListener(binding), 3);
        //加入直播间
        ViewUtils.setClickListener(binding.joinView, null, new JoinButtonClickListener(binding, this), 3);
        // The combined button gets its own ClickDispatcher with this binding and adapter.
        ViewUtils.setClickListener(binding.mutualView, null, new ClickDispatcher(8, binding, this), 3);
    }
}

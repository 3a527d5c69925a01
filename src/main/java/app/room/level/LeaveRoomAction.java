/*
 * Runs both halves of leaving a room's membership from one Callback class, with mode choosing the
 * half. Mode 0 sends the leave request and passes a mode 1 copy of itself along with that request,
 * and the later call clears the local membership state. The flag field travels unchanged from the
 * first instance into the second, and both halves return UnitValue.INSTANCE.
 */
package app.room.level;

import app.room.callback.RoomStateManager;
import app.room.callback.VoiceRoomManager;
import app.util.pair.UnitValue;
import callback.Callback;
import app.report.ErrorReporter;
import app.util.ToastUtils;
import host.HostActivity;
import app.session.UserSession;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.manager.socketio.EventRoomExitAll;

/**
 * 退出房间成员的回调：mode 0 发起退出请求，其他 mode 处理请求结果
 */
public final class LeaveRoomAction implements Callback {
    /**
     * Mode 0 sends the request; any other value runs the result handling in the default branch.
     */
    public final int mode;
    public final boolean flag;

    public LeaveRoomAction(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                UnitValue unitValue = UnitValue.INSTANCE;
                //关键点 => 查找顶级界面
                HostActivity topActivity = ErrorReporter.getTopActivity();
                if (null != topActivity) {
                    // The flag picks the value passed with the request: true gives 2 and false
                    // gives 1. Without a top activity nothing is sent and no follow-up instance is
                    // created.
                    VoiceRoomManager.unjoinRoomMember(topActivity, UserSession.getUid(), flag ? 2 : 1, new LeaveRoomAction(flag, 1));
                }
                return unitValue;
            default:
                UnitValue unitValue2 = UnitValue.INSTANCE;

                ToastUtils.show(2131952814);
                // Only a flag of true clears the cached follow and join flags and posts
                // EventRoomExitAll; the toast above shows in either case.
                if (this.flag) {
                    RoomInfoEntity roominfoentity = RoomStateManager.roomInfo;
                    if (roominfoentity != null) {
                        roominfoentity.setAttentionRoomFlag(false);
                    }
                    RoomInfoEntity roominfoentity2 = RoomStateManager.roomInfo;
                    if (roominfoentity2 != null) {
                        roominfoentity2.setJoinRoomMemberFlag(false);
                    }
                    //发送退出房间事件
                    EventRoomExitAll socketIoEventEntity = new EventRoomExitAll();
                    Observable observableRaw = LiveEventBus.get(EventRoomExitAll.class);

                    //关键点 => 事件总线 事件管理
                    observableRaw.post((Object) socketIoEventEntity);
                }
                return unitValue2;
        }
    }
}

/*
 * Handles clicks on child views inside room chat rows. The kind, fixed at construction, chooses
 * what a click does. Kind 0 reads the sender uid and role type of the tapped row. A role type of 0
 * passes the uid to AppUtils.showPayDialog, and any other role posts an EventRoomOpt. Every other
 * kind acts only on rows whose uiType is 12 and posts an EventHandleApply built from the row's mic
 * application. Rows are looked up by position in the RoomChatAdapter given at construction, and a
 * missing row is ignored.
 */
package app.room.chat3;

import app.dialog.UserCardDialog;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;
import com.nw.nawa.voice.business.room.event.EventHandleApply;
import com.nw.nawa.voice.business.room.event.EventRoomOpt;
import com.nw.nawa.voice.manager.socketio.entity.HandleApplyMicEntity;

import app.util2.AppUtils;

import app.adapter.ItemChildClickListener;
import app.adapter.BaseBindingAdapter;

import app.room.chat.RoomChatAdapter;

import app.collections.ListUtils;

public final class ChatItemClickListener implements ItemChildClickListener {
    public final int kind;
    public final RoomChatAdapter adapter;

    public ChatItemClickListener(RoomChatAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onItemChildClick(BaseBindingAdapter adapter, View view, int position) {
        BaseBindingAdapter chatAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                // The adapter argument is ignored, and position indexes this listener's own
                // adapter items.
                RoomChatItemUIEntity entity2 = (RoomChatItemUIEntity) ListUtils.getOrNull(position, chatAdapter.items);
                if (entity2 != null) {
                            int sendUid = entity2.getSendUid();
                            UserInfoEntity userInfo = entity2.getUserInfo();
                            // A row without user info counts as role type 0, so it takes the
                            // showPayDialog branch, not the event branch.
                            int roleType = userInfo != null ? userInfo.getRoleType() : 0;
                            if (roleType == 0) {
                                int mode = UserCardDialog.DEFAULT_MODE;
                                AppUtils.showPayDialog(sendUid);
                            } else {
                                EventRoomOpt roomOpt = new EventRoomOpt(sendUid, roleType);
                                LiveEventBus.get(EventRoomOpt.class).post(roomOpt);
                            }
                        }
                        return;
            default:
                RoomChatItemUIEntity entity = (RoomChatItemUIEntity) ListUtils.getOrNull(position, chatAdapter.items);
                if (entity != null) {
                            if (entity.getUiType() == 12) {
                                    HandleApplyMicEntity applyMic = entity.getApplyUpMic();
                                    // Without a HandleApplyMicEntity, applyNo falls back to 0L and
                                    // applyUid to 0, and the event is still posted. The third
                                    // argument is always true from this listener.
                                    long applyNo = applyMic != null ? applyMic.getApplyNo() : 0L;
                                    HandleApplyMicEntity currentApplyMic = entity.getApplyUpMic();
                                    int applyUid = currentApplyMic != null ? currentApplyMic.getApplyUid() : 0;
                                    EventHandleApply eventHandleApply = new EventHandleApply(applyNo, applyUid, true);
                                    LiveEventBus.get(EventHandleApply.class).post(eventHandleApply);
                            }
                        }
        }
        return;
    }
}

/*
 * Handles child clicks in the user list of UserListFragment, with mode choosing the action for the
 * item at the clicked position. Mode 0 enters the user's room, mode 1 toggles following, and any
 * other value removes the user from the blacklist. Each mode reads the item from the fragment's
 * adapter and does nothing when it is null.
 */
package app.room.userlist;

import app.util.ToastUtils;

import app.network.AppHelper;

import app.room.callback.VoiceRoomManager;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.global.EventEnterRoom;

import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.BaseBindingAdapter;
import adapter.ItemChildClickListener;

import uiutil.UiUtils;
import com.nw.nawa.voice.R;

public final class ItemClickListener implements ItemChildClickListener {
    public final int mode;
    public final UserListFragment owner;

    public ItemClickListener(UserListFragment userListFragment, int i) {
        this.mode = i;
        this.owner = userListFragment;
    }

    @Override // adapter.ItemChildClickListener
    public final void onItemChildClick(BaseBindingAdapter adapter, View view, int position) {

        switch (mode) {
            case 0:
                UserInfoEntity userInfoEntity = (UserInfoEntity) owner.getUserListAdapter().getItem(position);
                if (userInfoEntity != null) {
                    // A positive inRoomUid joins that room directly, passing the user's uid as
                    // well; otherwise an EventEnterRoom carrying the uid is posted instead.
                    if (userInfoEntity.getInRoomUid() > 0) {
                        // Loads the room manager before joining.
                        AtomicBoolean atomicBoolean = VoiceRoomManager.enterRoomInProgress;
                        VoiceRoomManager.joinRoom(owner, userInfoEntity.getInRoomUid(), "", 4, userInfoEntity.getUid());
                        return;
                    }
                    LiveEventBus.get(EventEnterRoom.class).post(new EventEnterRoom(userInfoEntity.getUid()));
                    return;
                }
                return;
            case 1:
                UserInfoEntity userInfoEntity2 = (UserInfoEntity) owner.getUserListAdapter().getItem(position);
                if (userInfoEntity2 != null) {
                    // The request is the opposite of the current state. A user already followed
                    // gives follow false and code 2, and a user not followed gives follow true and
                    // code 1. FollowToggleAction in mode 0 then writes that state back into the
                    // same entity.
                    boolean follow = !userInfoEntity2.isFollowByMe();
                    UiUtils.likeUser(owner, userInfoEntity2.getUid(), follow ? 1 : 2, new FollowToggleAction(userInfoEntity2, follow, 0));
                    return;
                }
                return;
            default:
                UserInfoEntity userInfoEntity3 = (UserInfoEntity) owner.getUserListAdapter().getItem(position);
                if (userInfoEntity3 != null) {
                    // The row goes and the toast shows once the back end has taken the user off
                    // the blacklist; a refused request keeps the row.
                    AppHelper.removeBlacklistUser(owner.requireActivity(), userInfoEntity3.getBlacklistUid(), () -> {
                        owner.getUserListAdapter().remove(userInfoEntity3);
                        ToastUtils.show(R.string.blacklist_removed);
                    });
                    return;
                }
                return;

        }
    }
}

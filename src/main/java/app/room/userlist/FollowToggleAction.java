/*
 * Applies a finished follow or unfollow to one of three holders picked by mode: a UserInfoEntity
 * (0), a UserProfileFragment (1), or a UserCardDialog (any other value). Each branch stores the
 * new state, refreshes the view where there is one, shows a success toast and posts
 * EventFollowStateChange with the user id and state. following is the state after the change.
 */
package app.room.userlist;

import app.util.ResourceUtils;

import app.util.ToastUtils;

import callback.Callback;

import app.dialog.UserCardDialog;

import app.factory.UserProfileFragment;

import app.util.pair.UnitValue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange;
import com.nw.nawa.voice.R;

public final class FollowToggleAction implements Callback {
    public final int mode;
    public final Object target;
    public final boolean following;

    /**
     * target must match the mode, or invoke throws ClassCastException.
     */
    public FollowToggleAction(Object target, boolean following, int i) {
        this.mode = i;
        this.target = target;
        this.following = following;
    }

    @Override // callback.Callback
    public final Object invoke() {

        switch (mode) {
            case 0:
                UserInfoEntity userInfoEntity = (UserInfoEntity) target;
                boolean follow = following;
                userInfoEntity.setFollowByMe(follow);
                ToastUtils.show(follow ? R.string.follow_success : R.string.unfollow_success);
                LiveEventBus.get(EventFollowStateChange.class).post(new EventFollowStateChange(userInfoEntity.getUid(), follow));
                return UnitValue.INSTANCE;
            case 1:
                UserProfileFragment userProfileFragment = (UserProfileFragment) target;
                // The state is stored before updateFollowState, so the refresh and the toast both
                // read the new value.
                userProfileFragment.blocked = following;
                userProfileFragment.updateFollowState();
                ToastUtils.show(userProfileFragment.blocked ? R.string.follow_success : R.string.unfollow_success);
                LiveEventBus.get(EventFollowStateChange.class).post(new EventFollowStateChange(userProfileFragment.userId, userProfileFragment.blocked));
                return UnitValue.INSTANCE;
            default:
                UserCardDialog userCardDialog = (UserCardDialog) target;
                boolean followed = following;
                userCardDialog.isFollowed = followed;
                userCardDialog.updateFollowIcon();
                // This branch resolves the string itself before showing the toast; the other
                // branches pass the resource id.
                ToastUtils.show(ResourceUtils.getString(followed ? R.string.follow_success : R.string.unfollow_success, null));
                LiveEventBus.get(EventFollowStateChange.class).post(new EventFollowStateChange(userCardDialog.userId, userCardDialog.isFollowed));
                return UnitValue.INSTANCE;

        }
    }
}

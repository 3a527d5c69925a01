package app.room.userlist;

import android.view.View;

import friends.FriendListFragment;

/**
 * Mode 0 closes the page (pop); every other mode opens a new FriendListFragment, so
 * a new mode needs its own case above the default.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final UserListFragment owner;

    public ViewClickHandler(UserListFragment userListFragment, int i) {
        this.mode = i;
        this.owner = userListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                owner.pop();
                return;
            default:
                FriendListFragment friendListFragment = new FriendListFragment();
                owner.start(friendListFragment);
                return;

        }
    }
}

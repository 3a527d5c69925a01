package app.room.userlist;

import android.view.View;

/**
 * The title bar of a user list page: kind 0 (back icon) closes the page; kind 1 (filter icon,
 * shown on the follow and fans lists) loads the list again from its first page.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final UserListFragment owner;
    public final int kind;

    public TitleBarClickListener(UserListFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            owner.pop();
        } else {
            owner.setRefreshing(true);
        }
    }
}

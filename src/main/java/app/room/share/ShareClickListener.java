/*
 * Handles the share dialog's buttons, with behaviour chosen by an action code. The codes close the
 * page, select or clear all on the tab adapter, send the share, or reload. Sending reads
 * RoomShareHelper.selectedUsers and RoomStateManager.roomInfo. It then starts one ShareSendTask
 * per distinct user on AppDispatchers, and every task gets the same counter.
 */
package app.room.share;

import android.view.View;

import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.business.room.room_share.entity.PayloadCancelSelectAll;
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSelectAll;
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.binding.ShareDialogBinding;
import app.json.AppDispatchers;
import app.room.callback.RoomStateManager;
import app.share.ShareSendTask;

import app.collection.CollectionUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareFragment host;

    public ShareClickListener(ShareFragment shareFragment, int i) {
        this.action = i;
        this.host = shareFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareFragment shareFragment;
        int i;
        // 0 hides the keyboard and closes the page, 1 clears select-all on every tab and 2 selects
        // all at tabPosition. 3 sends shares, and any other action reloads the lists.
        switch (this.action) {
            case 0:
                shareFragment = this.host;
                ShareDialogBinding shareDialogBinding = shareFragment.binding;
                if (shareDialogBinding != null) {
                    View view2 = shareDialogBinding.keywordInput;
                    View view3 = shareDialogBinding.searchInput;
                    view3.clearFocus();
                    view2.clearFocus();
                    // The keyboard is hidden for both fields because either one may have held
                    // focus.
                    shareFragment.hideKeyboard(view3);
                    shareFragment.hideKeyboard(view2);
                }
                // The page closes even when binding is null.
                shareFragment.pop();
                return;
            case 1:
                shareFragment = this.host;
                ArrayList tabs = shareFragment.tabs;
                int tabCount = tabs.size();
                i = 0;
                // Notifies positions 0 to tabCount - 1 with the cancel payload. For example, three
                // tabs notify positions 0, 1 and 2. The items are rebound through the payload
                // instead of being fully redrawn.
                for (int j = 0; j < tabCount; j++) {
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    shareFragment.getTabAdapter().notifyItemChanged(i, new PayloadCancelSelectAll());
                    i++;
                }
                return;
            case 2:
                shareFragment = this.host;
                // Only the page at tabPosition receives the select-all payload.
                shareFragment.getTabAdapter().notifyItemChanged(shareFragment.tabPosition, new PayloadSelectAll());
                return;
            case 3:
                ArrayList selectedUsers = RoomShareHelper.selectedUsers;
                // The method returns when no user is selected, before the loading indicator is
                // shown.
                if (!(selectedUsers.isEmpty() ^ true)) {
                    return;
                }
                shareFragment = this.host;
                shareFragment.showLoading(true);
                RoomInfoEntity roomInfoEntity = RoomStateManager.roomInfo;
                // If roomInfo is null, nothing is sent and the loading indicator is dismissed at
                // once.
                if (roomInfoEntity != null) {
                    // Send once per distinct user id
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    int userCount = selectedUsers.size();
                    for (int k = 0; k < userCount; k++) {
                        Object user = selectedUsers.get(k);
                        // HashSet.add returns false for a uid already seen, so the first entry per
                        // uid wins. For example, selected uids 5, 7 and 5 give two sends, for 5
                        // and 7.
                        if (hashSet.add(((ShareUserEntity) user).getUid())) {
                            arrayList.add(user);
                        }
                    }
                    // The counter starts at the number of distinct users, and every task receives
                    // the same instance, so the tasks can track completions across threads.
                    AtomicInteger atomicInteger = new AtomicInteger(arrayList.size());
                    int uniqueCount = arrayList.size();
                    for (int k = 0; k < uniqueCount; k++) {
                        ShareUserEntity shareUserEntity = (ShareUserEntity) arrayList.get(k);
                        AppDispatchers.execute(new ShareSendTask(shareUserEntity, roomInfoEntity, shareFragment, atomicInteger));
                    }
                    // On this path the loading indicator stays on, because this method does not
                    // dismiss it after starting the tasks.
                    return;
                }
                shareFragment.dismissLoading();
                return;
            default:
                this.host.refreshItems(false);
                return;
        }
    }
}

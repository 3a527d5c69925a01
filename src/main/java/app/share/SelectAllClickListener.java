/*
 * Click handler for the web share fragment's buttons, selected by kind. Kind 0 drops focus and the
 * keyboard, then closes the fragment. Kinds 1 and 2 send cancel-select-all or select-all payloads
 * to tab adapter items. Kind 3 starts one ShareSendTask per distinct selected user through
 * AppDispatchers and posts an onShareCallback web event. Any other kind refreshes the items. The
 * selected users live in RoomShareHelper, and the tab list, tab position and binding are read from
 * the fragment.
 */
package app.share;

import app.binding.SearchBinding;
import app.config.ConfigHolder;
import app.json.AppDispatchers;
import app.room.share.RoomShareHelper;
import app.ui.base.BaseFragment;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.room_share.entity.PayloadCancelSelectAll;
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSelectAll;
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity;
import com.nw.nawa.voice.business.web_share.WebShareData;
import com.nw.nawa.voice.webview.web.EventWeb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SelectAllClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final WebShareFragment owner;

    public SelectAllClickListener(WebShareFragment webShareFragment, int i) {
        this.kind = i;
        this.owner = webShareFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebShareFragment webShareFragment = this.owner;
                SearchBinding searchBinding = webShareFragment.binding;
                // When binding is null, the focus and keyboard steps are skipped, but pop still
                // runs.
                if (searchBinding != null) {
                    View view2 = searchBinding.searchText;
                    View view3 = searchBinding.editText;
                    view3.clearFocus();
                    view2.clearFocus();
                    webShareFragment.hideKeyboard(view3);
                    webShareFragment.hideKeyboard(view2);
                }
                webShareFragment.pop();
                return;
            case 1:
                WebShareFragment webShareFragment2 = this.owner;
                ArrayList tabs = webShareFragment2.tabs;
                int tabCount = tabs.size();
                // Notifies every tab position with a payload rather than a plain change, so the
                // adapter can apply only the cancel-select-all update. With three tabs, positions
                // 0, 1 and 2 each get one.
                for (int position = 0; position < tabCount; position++) {
                    webShareFragment2.getTabAdapter().notifyItemChanged(position, new PayloadCancelSelectAll());
                }
                return;
            case 2:
                WebShareFragment webShareFragment3 = this.owner;
                int i = webShareFragment3.tabPosition;
                // Only the tab at the fragment's current tabPosition receives select-all.
                webShareFragment3.getTabAdapter().notifyItemChanged(i, new PayloadSelectAll());
                return;
            case 3:
                ArrayList selectedUsers = RoomShareHelper.selectedUsers;
                // With no selected users, no loading is shown, no task starts and no event is
                // posted.
                if (!selectedUsers.isEmpty()) {
                    BaseFragment baseFragment = this.owner;
                    baseFragment.showLoading(true);
                    // Keep only the first entry for each uid
                    HashSet<Object> uids = new HashSet<>();
                    ArrayList<ShareUserEntity> distinctUsers = new ArrayList<>();
                    int selectedCount = selectedUsers.size();
                    for (int index = 0; index < selectedCount; index++) {
                        ShareUserEntity user = (ShareUserEntity) selectedUsers.get(index);
                        // HashSet.add returns false for a uid already seen, so later duplicates
                        // are skipped. For example, uids a, b, a give two entries.
                        if (uids.add(user.getUid())) {
                            distinctUsers.add(user);
                        }
                    }
                    // The counter starts at the distinct count, which equals the number of tasks
                    // started below. Each task shares it along with the distinct list and the
                    // fragment.
                    AtomicInteger remaining = new AtomicInteger(distinctUsers.size());
                    int distinctCount = distinctUsers.size();
                    for (int index = 0; index < distinctCount; index++) {
                        ShareUserEntity shareUserEntity = distinctUsers.get(index);
                        AppDispatchers.execute(new ShareSendTask(shareUserEntity, remaining, baseFragment, distinctUsers, 0));
                    }
                }
                // The event reports the size of the raw selected list, not distinctUsers, so
                // duplicates are counted. Uids a, b, a report 3.
                ArrayList sharedUsers = RoomShareHelper.selectedUsers;
                if (!sharedUsers.isEmpty()) {
                    EventWeb eventWeb = new EventWeb("onShareCallback", new WebShareData(ConfigHolder.shareSource, sharedUsers.size(), 1));
                    LiveEventBus.get(EventWeb.class).post(eventWeb);
                }
                return;
            default:
                this.owner.refreshItems(false);
                return;
        }
    }
}

/*
 * Handles clicks in the room mode dialog, and the constructor fixes the mode. Mode 0 closes the
 * owning RoomModeDialog and mode 11 opens the background page. Any other mode applies the
 * background chosen for the current theme, reading the dialog's current room mode and its
 * per-theme maps of selected background and seat count. Before applying, it checks the user's VIP
 * level and the room level against that background's limits. It then either asks the user to buy
 * an unowned type 5 background or calls confirmThemeChange directly.
 */
package app.room.dialog;

import app.binding.RoomPanelBinding;

import android.view.View;

import app.collection.BackgroundMap;

import app.jalrinia.AppUtils;

import app.common.dialog.ConfirmDialog;

import app.room.callback.RoomStateManager;

import app.session.UserSession;

import app.util.ToastUtils;

import app.util.ResourceUtils;

import app.dialog.DialogUtils;

import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.business.room.entity.RoomModeEntity;
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;
import com.nw.nawa.voice.R;

public final class BackgroundSelectClickListener implements View.OnClickListener {
    /**
     * 0 dismisses the owner, 11 opens the background page, and any other value runs the apply
     * branch.
     */
    public final int mode;
    public final RoomModeDialog owner;

    public BackgroundSelectClickListener(RoomModeDialog roomModeDialog) {
        this.mode = 0;
        this.owner = roomModeDialog;
    }

    public BackgroundSelectClickListener(int mode) {
        this.mode = mode;
        this.owner = null;
    }

    /**
     * Mode 1 selects the apply branch for this owner.
     */
    public BackgroundSelectClickListener(RoomPanelBinding roomPanelBinding, RoomModeDialog roomModeDialog) {
        this.mode = 1;
        this.owner = roomModeDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                return;
            case 11:
                app.dalvotec.DalvoTecSelectDialog.openBackgroundPage();
                return;
            default:
                RoomModeDialog roomModeDialog = this.owner;
                RoomModeEntity roomModeEntity = roomModeDialog.currentRoomMode;
                BackgroundMap map = roomModeDialog.mapSelectBgData;
                try {
                    int i = 0;
                    // A missing room mode falls back to theme 0, and every map lookup below reads
                    // a missing entry as 0, so a theme with no selected background has no VIP or
                    // level limit.
                    int themeId = roomModeEntity != null ? roomModeEntity.getThemeId() : 0;
                    RoomBackgroundEntity roomBackgroundEntity = (RoomBackgroundEntity) map.get(themeId);
                    int vipLimit = roomBackgroundEntity != null ? roomBackgroundEntity.getVipLimit() : 0;
                    RoomBackgroundEntity roomBackgroundEntity2 = (RoomBackgroundEntity) map.get(themeId);
                    int roomLevelLimit = roomBackgroundEntity2 != null ? roomBackgroundEntity2.getRoomLevelLimit() : 0;
                    // Example: with vipLimit 3 and a VIP level of 2, the VIP toast shows "3" and
                    // the room level is never checked.
                    if (UserSession.getVipLevel() < vipLimit) {
                        ToastUtils.showResFormat(R.string.background_vip_limit, String.valueOf(vipLimit));
                        return;
                    }
                    RoomInfoEntity roomInfoEntity = RoomStateManager.roomInfo;
                    // A null roomInfo counts as room level 0, so any positive roomLevelLimit
                    // blocks the change.
                    if ((roomInfoEntity != null ? roomInfoEntity.getRoomLevel() : 0) < roomLevelLimit) {
                        ToastUtils.showResFormat(R.string.background_room_level_limit, String.valueOf(roomLevelLimit));
                        return;
                    }
                    // The seat count for the theme is 0 when none was selected.
                    Integer num = roomModeDialog.mapSelectMicNum.get(themeId);
                    int intValue = num != null ? num.intValue() : 0;
                    RoomBackgroundEntity roomBackgroundEntity3 = (RoomBackgroundEntity) map.get(themeId);
                    int id = roomBackgroundEntity3 != null ? roomBackgroundEntity3.getId() : 0;
                    RoomBackgroundEntity roomBackgroundEntity4 = (RoomBackgroundEntity) map.get(themeId);
                    int type = roomBackgroundEntity4 != null ? roomBackgroundEntity4.getType() : 0;
                    RoomBackgroundEntity roomBackgroundEntity5 = (RoomBackgroundEntity) map.get(themeId);
                    if (roomBackgroundEntity5 != null) {
                        // i holds the purse flag, and it is 0 when the background entry is
                        // missing.
                        i = roomBackgroundEntity5.getPurseFlag();
                    }
                    // Type 5 backgrounds that are not yet owned must be bought first
                    if (type == 5 && i == 0) {
                        int i2 = ConfirmDialog.DEFAULT_GRAVITY;
                        String tips = ResourceUtils.getString(R.string.buy_background_tip, null);
                        // Action 3 sends the runnable to its purchase branch, which buys
                        // background id and then applies the theme.
                        RoomActionRunnable roomActionRunnable = new RoomActionRunnable(roomModeDialog, id, intValue, themeId, 3);
                        DialogUtils.showConfirm(tips, null, null, null, roomActionRunnable, 62);
                        return;
                    }
                    // Arguments are passed in the order seat count, theme, background id.
                    roomModeDialog.confirmThemeChange(intValue, themeId, id);
                    return;
                } catch (Throwable th) {
                    // Any exception, including a failed cast of a map value, goes to
                    // AppUtils.failure instead of escaping the click handler.
                    AppUtils.failure(th);
                    return;
                }
        }
    }
}

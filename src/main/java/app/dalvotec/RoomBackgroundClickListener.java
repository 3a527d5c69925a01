/*
 * Dispatches clicks on the room background screen through one listener class whose action value
 * picks the step: 0 pops the fragment, 1 opens a new DalvoTecHistoryFragment, and any other value
 * works on the fragment's currently selected background. That background either goes through a
 * confirm dialog whose callback is a RoomPurchaseCallback with action 0, or goes straight to
 * buyBackground.
 */
package app.dalvotec;

import android.view.View;

import app.common.dialog.ConfirmDialog;

import app.dialog.DialogUtils;

import app.util.ResourceUtils;

import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;
import com.nw.nawa.voice.R;

public final class RoomBackgroundClickListener implements View.OnClickListener {
    public final int action;
    public final DalvoTecFragment fragment;

    public RoomBackgroundClickListener(DalvoTecFragment dalvoTecFragment, int i) {
        this.action = i;
        this.fragment = dalvoTecFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.action;
        DalvoTecFragment dalvoTecFragment = this.fragment;
        switch (i) {
            case 0:
                dalvoTecFragment.pop();
                return;
            case 1:
                dalvoTecFragment.start(new DalvoTecHistoryFragment());
                return;
            default: {
                RoomBackgroundEntity entity = dalvoTecFragment.selectedBackground;
                // With no background selected, the click does nothing.
                if (entity != null) {
                    // type 为 5 且 purseFlag 为 0 时先弹确认框，否则直接应用
                    if (entity.getType() == 5 && entity.getPurseFlag() == 0) {
                        int flags = ConfirmDialog.FLAGS;
                        // The callback carries the fragment and the entity, so the purchase can go
                        // on after the dialog.
                        DialogUtils.showConfirm(ResourceUtils.getString(R.string.buy_background_tip, null), null, null, null, new RoomPurchaseCallback(dalvoTecFragment, entity, 0), 62);
                    } else {
                        dalvoTecFragment.buyBackground(entity);
                    }
                }
                return;
            }
        }
    }
}

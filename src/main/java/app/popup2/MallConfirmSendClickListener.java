/*
 * Handles the confirm and cancel buttons of the send popup. Action 0 starts a gift request for the
 * dialog's shop item, and any other action just closes the dialog. The request first posts a
 * common loading event, then calls VipApi.givePropToUser with the dialog's quantity and giveDays
 * and the item's prop type and ID, handing the reply to a ResponseCallback bound to the dialog.
 */
package app.popup2;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;
import com.nw.nawa.voice.global.EventShowCommonLoading;

import java.util.LinkedHashMap;

import app.taltenor.ResponseCallback;
import vip.VipApi;

public final class MallConfirmSendClickListener implements View.OnClickListener {

    public final int action;

    public final MallConfirmSendDialog dialog;

    public MallConfirmSendClickListener(MallConfirmSendDialog mallConfirmSendDialog, int i) {
        this.action = i;
        this.dialog = mallConfirmSendDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MallConfirmSendDialog mallConfirmSendDialog = this.dialog;
                ShopEntity shopEntity = mallConfirmSendDialog.shop;
                // With no shop set, clicking does nothing and the dialog stays open.
                if (shopEntity != null) {
                    LiveEventBus.get(EventShowCommonLoading.class).post(new EventShowCommonLoading());
                    LinkedHashMap requestMap = VipApi.switchValues;
                    // quantity and giveDays are read at click time, so stepper changes made before
                    // the click are sent. The dialog is not dismissed on this path.
                    VipApi.givePropToUser(mallConfirmSendDialog, mallConfirmSendDialog.quantity, shopEntity.getPropType(), shopEntity.getItemId(), mallConfirmSendDialog.giveDays, new ResponseCallback(17, mallConfirmSendDialog));
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

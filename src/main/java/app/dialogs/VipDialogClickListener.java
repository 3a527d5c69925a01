/*
 * Click handler for the two touch areas of VipConfirmSendDialog, choosing its action by kind. Kind
 * 0 posts an EventShowCommonLoading event and asks VipApi to give the dialog's item; any other
 * kind dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import app.medal.ResultHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;
import com.nw.nawa.voice.global.EventShowCommonLoading;
import vip.VipApi;

public final class VipDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final VipConfirmSendDialog owner;

    public VipDialogClickListener(VipConfirmSendDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VipConfirmSendDialog dialog;
        EventShowCommonLoading eventShowCommonLoading;
        switch (kind) {
            case 0 -> {
                dialog = this.owner;
                ShopEntity shopEntity = dialog.shopEntity;
                // Without a shopEntity the click does nothing: no loading event, no request, and
                // the dialog stays open.
                if (shopEntity != null) {
                    eventShowCommonLoading = new EventShowCommonLoading();
                    LiveEventBus.get(EventShowCommonLoading.class).post(eventShowCommonLoading);
                    // category and giveCount are read from the dialog at click time, and the
                    // outcome goes to a ResultHandler built with the dialog.
                    VipApi.givePropToUser(dialog, dialog.category, shopEntity.getPropType(), shopEntity.getItemId(), dialog.giveCount, new ResultHandler(1, dialog));
                }
            }
            default -> {
                this.owner.dismiss();
                return;
            }
        }
        return;
    }
}

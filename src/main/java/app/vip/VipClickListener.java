/*
 * Kind 0 opens the VIP purchase link by posting an EventOpenLink with the purchase entity's skip
 * URI on LiveEventBus. When that URI is null or empty, it shows a toast instead. Every other kind
 * only dismisses the callback of its target.
 */
package app.vip;

import app.util.ToastUtils;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity;
import com.nw.nawa.voice.business.vip.entity.VipTabEntity;
import com.nw.nawa.voice.global.EventOpenLink;

/**
 * Kind 0 expects a VipTabEntity as target, and any other kind expects a VipSubItemDelegate. A
 * mismatched target fails the cast only when clicked.
 */
public final class VipClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VipClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VipTabEntity entity = (VipTabEntity) this.target;
                VipBuyEntity vipBuyEntity = entity.getVipBuyEntity();
                String skipUri = vipBuyEntity != null ? vipBuyEntity.getSkipUri() : null;
                // A null purchase entity, a null URI and an empty URI all count as missing, so no
                // event is ever posted with an empty link.
                boolean noSkipUri = skipUri == null || skipUri.length() == 0;
                if (noSkipUri) {
                    ToastUtils.show(2131952809);
                    return;
                }
                VipBuyEntity currentBuyEntity = entity.getVipBuyEntity();
                // The URI is read from the entity a second time here, through the same getters
                // checked above.
                EventOpenLink eventOpenLink = new EventOpenLink(currentBuyEntity != null ? currentBuyEntity.getSkipUri() : null);
                LiveEventBus.get(EventOpenLink.class).post(eventOpenLink);
                return;
            default:
                ((VipSubItemDelegate) this.target).getCallback().dismiss();
                return;
        }
    }
}

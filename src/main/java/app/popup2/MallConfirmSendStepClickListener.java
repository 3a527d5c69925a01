package app.popup2;

import android.view.View;

import app.binding.MallConfirmSendDialogBinding;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;

/**
 * The day steppers of the give dialog: step 0 (minus) gives one day less, down to 1; any other
 * step (plus) one day more, up to the shop item's giveable days. Each stepper shows its dimmed
 * image at its limit, and the day labels are redrawn after every change.
 */
public final class MallConfirmSendStepClickListener implements View.OnClickListener {
    public final MallConfirmSendDialogBinding binding;
    public final MallConfirmSendDialog dialog;
    public final int step;

    public MallConfirmSendStepClickListener(MallConfirmSendDialogBinding binding, MallConfirmSendDialog dialog, int step) {
        this.binding = binding;
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        ShopEntity shop = dialog.shop;
        if (shop == null) {
            return;
        }
        int max = shop.getCanGiveDays();
        if (step == 0) {
            if (dialog.giveDays <= 1) {
                return;
            }
            dialog.giveDays--;
        } else {
            if (dialog.giveDays >= max) {
                return;
            }
            dialog.giveDays++;
        }
        int minusImage = dialog.giveDays <= 1 ? R.drawable.vip_give_sub_none : R.drawable.vip_give_sub;
        binding.ivMinus.setTag(minusImage);
        binding.ivMinus.setImageResource(minusImage);
        int plusImage = dialog.giveDays >= max ? R.drawable.vip_give_add_single : R.drawable.vip_give_add;
        binding.ivPlus.setTag(plusImage);
        binding.ivPlus.setImageResource(plusImage);
        dialog.refreshRemainingDays();
    }
}

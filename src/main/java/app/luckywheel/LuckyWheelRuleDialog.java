/*
 * Centered popup listing the lucky wheel's rules from a LuckyWheelConfigEntity. setupDialog binds
 * the cached AppConfig.config when present; otherwise it calls AppConfig.fetchConfig, tied to this
 * popup, with an ActionCallback given this dialog, and the rule texts stay unset until bindRules
 * runs. bindRules fills level, fee split, shared fees and expiry into formatted string resources,
 * each rate joined with "%". getViewBinding checks eight views by id and throws naming the first
 * missing one.
 */
package app.luckywheel;

import app.binding.LuckyWheelRuleBinding;
import app.ui.base.BaseCenterPopup;
import app.egg.ActionCallback;
import app.tracking.ViewUtils;
import app.anniversary2.ClickHandler;
import app.util2.AppUtils;
import app.view.ViewHelper;
import app.task.RequestSigner;
import app.util.ResourceUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity;

public final class LuckyWheelRuleDialog extends BaseCenterPopup<LuckyWheelRuleBinding> {
    @Override
    public int getImplLayoutId() {
        return 2131558557;
    }

    @Override
    public String getLogTag() {
        return "LuckyWheelRuleDialog";
    }

    public LuckyWheelRuleDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        LuckyWheelRuleBinding mViewBinding = this.getMViewBinding();
        if (mViewBinding != null) {
            ImageView closeButton = mViewBinding.closeButton;
            ViewHelper.setup(closeButton);
            LuckyWheelConfigEntity luckyWheelConfigEntity = AppConfig.config;
            if (luckyWheelConfigEntity == null) {
                // No cached config yet: fetch it and bind when it arrives
                AppConfig.fetchConfig(this, new ActionCallback(25, this));
            } else {
                // The cached config is bound at once, so no request is sent when it already
                // exists.
                bindRules(luckyWheelConfigEntity);
            }
            // The close button is wired whether the config came from cache or is still being
            // fetched.
            ViewUtils.setClickListener(closeButton, null, new ClickHandler(5, this), 3);
        }
    }

    /** Closes the rules (their close button, ClickHandler kind 5). */
    public final void handleClick() {
        dismiss();
    }

    /**
     * Returns without change when there is no binding; the entity must not be null, as its getters
     * are called directly.
     */
    public final void bindRules(LuckyWheelConfigEntity luckyWheelConfigEntity) {
        LuckyWheelRuleBinding mViewBinding = this.getMViewBinding();
        if (mViewBinding != null) {
            mViewBinding.levelText.setText(ResourceUtils.getString(2131952222, luckyWheelConfigEntity.getExperLevel()));

            // The order platform, room, winner must match the placeholders of the fee string
            // resource.
            Object[] objArr = {RequestSigner.concat(luckyWheelConfigEntity.getPlatformRateFee(), "%"), RequestSigner.concat(luckyWheelConfigEntity.getRoomRateFee(), "%"), RequestSigner.concat(luckyWheelConfigEntity.getWinnerRateFee(), "%")};
            mViewBinding.feeText.setText(ResourceUtils.getString(2131952223, objArr));
            // The shared-fee text takes only the platform and room rates, in that order.
            Object[] objArr2 = {RequestSigner.concat(luckyWheelConfigEntity.getPlatformRateFee(), "%"), RequestSigner.concat(luckyWheelConfigEntity.getRoomRateFee(), "%")};
            mViewBinding.shareFeeText.setText(ResourceUtils.getString(2131952224, objArr2));
            // The expiry value goes into its string resource as returned, with no "%" added.
            mViewBinding.expireText.setText(ResourceUtils.getString(2131952226, luckyWheelConfigEntity.getExpireTime()));
        }
    }

    @Override
    public LuckyWheelRuleBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i tracks the id being checked, so the exception names the first missing view.
        int i = 2131362329;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(2131362329, popupImplView);
        if (imageViewA != null) {
            i = 2131363715;
            TextView textViewA = (TextView) AppUtils.findViewByIdRecursive(2131363715, popupImplView);
            if (textViewA != null) {
                i = 2131363716;
                TextView textViewA2 = (TextView) AppUtils.findViewByIdRecursive(2131363716, popupImplView);
                if (textViewA2 != null) {
                    i = 2131363717;
                    TextView textViewA3 = (TextView) AppUtils.findViewByIdRecursive(2131363717, popupImplView);
                    if (textViewA3 != null) {
                        i = 2131363718;
                        TextView textViewA4 = (TextView) AppUtils.findViewByIdRecursive(2131363718, popupImplView);
                        if (textViewA4 != null) {
                            i = 2131363719;
                            TextView textViewA5 = (TextView) AppUtils.findViewByIdRecursive(2131363719, popupImplView);
                            if (textViewA5 != null) {
                                i = 2131363720;
                                TextView textViewA6 = (TextView) AppUtils.findViewByIdRecursive(2131363720, popupImplView);
                                if (textViewA6 != null) {
                                    i = 2131363832;
                                    TextView textViewA7 = (TextView) AppUtils.findViewByIdRecursive(2131363832, popupImplView);
                                    if (textViewA7 != null) {
                                        // Only the root, the close image and the first, second,
                                        // third and fifth text views are stored; the fourth, sixth
                                        // and seventh are checked for presence only.
                                        return new LuckyWheelRuleBinding((ConstraintLayout) popupImplView, imageViewA, textViewA, textViewA2, textViewA3, textViewA5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

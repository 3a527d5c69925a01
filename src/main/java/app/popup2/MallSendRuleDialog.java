/*
 * Shows a centered rule popup whose only wired view is a close image, attached to a shared
 * ClickHandler after the base setup. getViewBinding requires seven children, the close image and
 * six text views, but keeps only the root and the close image, since setupDialog touches nothing
 * else.
 */
package app.popup2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

import app.anniversary2.ClickHandler;
import app.binding.MallSendRuleDialogBinding;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

public final class MallSendRuleDialog extends BaseCenterPopup {

    public static final int DEFAULT = 0;

    @Override
    public String getLogTag() {
        return "MallSendRuleDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558565;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        MallSendRuleDialogBinding mallSendRuleDialogBinding = (MallSendRuleDialogBinding) getMViewBinding();
        // No binding means no close listener.
        if (mallSendRuleDialogBinding == null) {
            return;
        }
        ViewUtils.setClickListener(mallSendRuleDialogBinding.ivClose, null, new ClickHandler(11, this), 3);
    }

    @Override
    public MallSendRuleDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i tracks the ID currently being looked up, so the thrown message names the first missing
        // child.
        int i = 2131362419;
        ImageView imageView = (ImageView) AppUtils.findChildViewById(2131362419, popupImplView);
        if (imageView != null) {
            i = 2131363766;
            if (((TextView) AppUtils.findChildViewById(2131363766, popupImplView)) != null) {
                i = 2131363767;
                if (((TextView) AppUtils.findChildViewById(2131363767, popupImplView)) != null) {
                    i = 2131363768;
                    if (((TextView) AppUtils.findChildViewById(2131363768, popupImplView)) != null) {
                        i = 2131363769;
                        if (((TextView) AppUtils.findChildViewById(2131363769, popupImplView)) != null) {
                            i = 2131363770;
                            if (((TextView) AppUtils.findChildViewById(2131363770, popupImplView)) != null) {
                                i = 2131363832;
                                if (((TextView) AppUtils.findChildViewById(2131363832, popupImplView)) != null) {
                                    // The root is cast to BLConstraintLayout, and the six text
                                    // views are only checked for presence.
                                    return new MallSendRuleDialogBinding((BLConstraintLayout) popupImplView, imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }

    public MallSendRuleDialog(Context context) {
        super(context);
    }
}

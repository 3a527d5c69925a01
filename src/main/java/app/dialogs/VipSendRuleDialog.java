/*
 * Centered popup with a title, five rule texts and a close button. getViewBinding requires all
 * seven views to exist but keeps only the root and the close button. setupDialog then attaches a
 * ClickHandler to that button.
 */
package app.dialogs;

import app.binding.VipSendRuleBinding;
import app.view.ViewFinder;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.R;

public final class VipSendRuleDialog extends BaseCenterPopup {


    @Override
    public int getImplLayoutId() {
        return 2131558623;
    }

    @Override
    public VipSendRuleBinding getViewBinding() {
        View rootView = this.getPopupImplView();
        // tracks the id of the view checked last, for the error message
        int missingId = 2131362419;
        // Lookups run in a fixed order, with missingId set just before each, so the first absent
        // view decides the id named in the exception.
        ImageView closeButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, rootView);
        if (closeButton != null) {
            missingId = 2131363766;
            // The rule and title texts are only checked for presence; nothing here reads or
            // changes them, so they keep the layout's own content.
            if ((TextView) ViewFinder.findChildViewById(R.id.tv_send_rule_1, rootView) != null) {
                missingId = 2131363767;
                if ((TextView) ViewFinder.findChildViewById(R.id.tv_send_rule_2, rootView) != null) {
                    missingId = 2131363768;
                    if ((TextView) ViewFinder.findChildViewById(R.id.tv_send_rule_3, rootView) != null) {
                        missingId = 2131363769;
                        if ((TextView) ViewFinder.findChildViewById(R.id.tv_send_rule_4, rootView) != null) {
                            missingId = 2131363770;
                            if ((TextView) ViewFinder.findChildViewById(R.id.tv_send_rule_5, rootView) != null) {
                                missingId = 2131363832;
                                if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView) != null) {
                                    // The root is cast to BLConstraintLayout, so the layout's root
                                    // must be of that type or this line throws.
                                    return new VipSendRuleBinding((BLConstraintLayout) rootView, closeButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        VipSendRuleBinding binding = (VipSendRuleBinding) getMViewBinding();
        // With no binding, the close button gets no listener.
        if (binding != null) {
            ImageView btnClose = binding.closeButton;
            ViewUtils.setClickListener(btnClose, null, new ClickHandler(1, this), 3);
        }
    }

    public VipSendRuleDialog(Context context) {
        super(context);

    }

    @Override
    public String getLogTag() {
        return "VipSendRuleDialog";
    }
}

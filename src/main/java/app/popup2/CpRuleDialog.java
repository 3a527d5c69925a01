/*
 * Builds a centered popup whose binding holds a linear-layout root and one text child, and wires
 * that text to a shared ClickHandler after the base class has run its own setup. getViewBinding
 * resolves the child from the popup's inflated view, and setupDialog reads the finished binding
 * back through getMViewBinding.
 */
package app.popup2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;

import app.anniversary2.ClickHandler;
import app.binding.CpRuleDialogBinding;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

public final class CpRuleDialog extends BaseCenterPopup {

    public static final int DEFAULT = 0;

    @Override
    public String getLogTag() {
        return "CpRuleDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558509;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // If the base popup produced no binding, setup stops here and the text gets no click
        // listener.
        CpRuleDialogBinding cpRuleDialogBinding = (CpRuleDialogBinding) getMViewBinding();
        if (cpRuleDialogBinding == null) {
            return;
        }
        ViewUtils.setClickListener(cpRuleDialogBinding.tvConfirm, null, new ClickHandler(9, this), 3);
    }

    @Override
    public CpRuleDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        int i = 2131363505;
        TextView textView = (TextView) AppUtils.findChildViewById(2131363505, popupImplView);
        if (textView != null) {
            return new CpRuleDialogBinding((BLLinearLayout) popupImplView, textView);
        }
        // Reached only when the lookup returned null. The message names the resource of the
        // missing child, and the root is cast to BLLinearLayout only on the success path.
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }

    public CpRuleDialog(Context context) {
        super(context);
    }
}

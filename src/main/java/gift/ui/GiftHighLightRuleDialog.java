/*
 * Shows a centred popup built on BaseCenterPopup, with its layout id supplied here. getViewBinding
 * wraps the popup view and its one required TextView in a LabelBinding. setupDialog runs the base
 * setup first, then attaches a ViewClickDispatcher to that label.
 */
package gift.ui;

import app.binding.LabelBinding;

import app.ui.base.BaseCenterPopup;

import app.dialog.preview.ViewClickDispatcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;

import app.util2.AppUtils;

import app.tracking.ViewUtils;

public final class GiftHighLightRuleDialog extends BaseCenterPopup {

    public static final int DEFAULT_STATE = 0;

    @Override
    public String getLogTag() {
        return "GiftHighLightRuleDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558542;
    }

    @Override
    public LabelBinding getViewBinding() {
        // Throws NullPointerException naming the label's resource when the label is missing. The
        // root must be a BLLinearLayout, or the cast fails.
        View rootView = getPopupImplView();
        TextView label = (TextView) AppUtils.findViewByIdRecursive(2131363505, rootView);
        if (label == null) {
            String idName = rootView.getResources().getResourceName(2131363505);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        return new LabelBinding((BLLinearLayout) rootView, label);
    }

    public GiftHighLightRuleDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        LabelBinding binding = (LabelBinding) getMViewBinding();
        // When no binding is available, no click listener is set and the label stays inert.
        if (binding != null) {
            // click action on the label
            ViewUtils.setClickListener(binding.label, null, new ViewClickDispatcher(11, this), 3);
        }
    }

}

/*
 * Centered popup that shows medal rules. It builds its view binding by checking that every
 * required view exists in the popup layout, then wires the image view's click to a handler bound
 * to this dialog.
 */
package app.medal2;

import app.binding.MedalRuleBinding;

import app.dialogs.ClickHandler;

import app.tracking.ViewUtils;

import app.util2.AppUtils;

import app.ui.base.BaseCenterPopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

public final class MedalRuleDialog extends BaseCenterPopup {
    public static final int $stable = 0;

    public MedalRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558569;
    }

    @Override
    public String getLogTag() {
        return "MedalRuleDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // A null binding skips wiring the click, so the popup still shows but the image does
        // nothing when tapped.
        MedalRuleBinding binding = (MedalRuleBinding) getMViewBinding();
        if (binding != null) {
            // The null argument and the trailing 3 are passed to ViewUtils.setClickListener
            // unchanged.
            ViewUtils.setClickListener(binding.imageView, null, new ClickHandler(2, this), 3);
        }
    }

    @Override
    public MedalRuleBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // Before each lookup, i is set to the ID about to be checked. When a lookup fails, the
        // exception below therefore names the first missing view. For example, if the image is
        // found but the first text view is not, the message gives that text view's resource name.
        int i = 2131362419;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362419, popupImplView);
        if (imageView != null) {
            i = 2131363452;
            // The text views are only checked for presence. None of them is kept, and only the
            // image view goes into the binding.
            if ((TextView) AppUtils.findViewByIdRecursive(2131363452, popupImplView) != null) {
                i = 2131363453;
                if ((TextView) AppUtils.findViewByIdRecursive(2131363453, popupImplView) != null) {
                    i = 2131363454;
                    if ((TextView) AppUtils.findViewByIdRecursive(2131363454, popupImplView) != null) {
                        i = 2131363455;
                        if ((TextView) AppUtils.findViewByIdRecursive(2131363455, popupImplView) != null) {
                            i = 2131363456;
                            if ((TextView) AppUtils.findViewByIdRecursive(2131363456, popupImplView) != null) {
                                i = 2131363457;
                                if ((TextView) AppUtils.findViewByIdRecursive(2131363457, popupImplView) != null) {
                                    i = 2131363832;
                                    if ((TextView) AppUtils.findViewByIdRecursive(2131363832, popupImplView) != null) {
                                        // The root view is cast without a check, so the layout's
                                        // root must be a BLConstraintLayout.
                                        return new MedalRuleBinding((BLConstraintLayout) popupImplView, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }
}

/*
 * Centered popup with a single close control, wired in setupDialog. getViewBinding requires two
 * views and throws with the resource name of whichever is missing first.
 */
package app.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

import app.binding.DialogManagerRuleBinding;
import app.dialogs.ClickHandler;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

/**
 * 管理员管理规则弹窗
 */
public final class ManagerRuleDialog extends BaseCenterPopup<DialogManagerRuleBinding> {

    public static final int flag=0;
    @Override
    public final void setupDialog() {
        super.setupDialog();
        DialogManagerRuleBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            // Without a binding, no click handler is set, so the close view does nothing.
            ViewUtils.setClickListener(viewBinding.closeIv, null, new ClickHandler(20, this), 3);
        }
    }

    @Override
    public int getImplLayoutId() {
        return 2131558567;
    }

    @Override
    public DialogManagerRuleBinding getViewBinding() {
        View rootView = getPopupImplView();
        // Checks the close image and then a text view, updating i first so the exception names the
        // lookup that failed. Only the close image goes into the binding.
        int i = 2131362419;
        ImageView close = (ImageView) AppUtils.findViewByIdRecursive(2131362419, rootView);
        if (close != null) {
            i = 2131363832;
            if (((TextView) AppUtils.findViewByIdRecursive(2131363832, rootView)) != null) {
                // The root must be a BLConstraintLayout, or this cast throws ClassCastException.
                return new DialogManagerRuleBinding((BLConstraintLayout) rootView, close);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }


    public ManagerRuleDialog(Context context) {
        super(context);
    }


    @Override
    public String getLogTag() {
        return "ManagerRuleDialog";
    }
}

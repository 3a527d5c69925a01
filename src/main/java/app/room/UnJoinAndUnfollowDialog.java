/*
 * Popup with cancel and confirm buttons that report the choice through confirmCallback.
 * UnJoinDialogClickListener passes false for code 0 and true for code 1, and both dismiss the
 * dialog. getViewBinding requires three views and throws with the resource name of the first one
 * missing.
 */
package app.room;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

import app.binding.DialogUnjoinUnfollowBinding;
import app.room.background2.EventHandlerFunction;
import app.tracking.ViewUtils;
import app.ui.base.BaseBindingPopup;
import app.util2.AppUtils;

/**
 * 取消关注 退房 弹窗
 */
public final class UnJoinAndUnfollowDialog extends BaseBindingPopup<DialogUnjoinUnfollowBinding> {

    public static final int flag=0;

    /**
     * Optional and read at click time, so it can be assigned after setupDialog. If it is null, a
     * click only dismisses the dialog.
     */
    public EventHandlerFunction confirmCallback;
    @Override
    public final void setupDialog() {
        super.setupDialog();
        DialogUnjoinUnfollowBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            // The code passed here decides which boolean the callback receives.
            ViewUtils.setClickListener(viewBinding.cancelTv, null, new UnJoinDialogClickListener(this, 0), 3);
            ViewUtils.setClickListener(viewBinding.confirmTv, null, new UnJoinDialogClickListener(this, 1), 3);
        }
    }

    @Override
    public int getImplLayoutId() {
        return 2131558617;
    }

    @Override
    public DialogUnjoinUnfollowBinding getViewBinding() {
        View rootView = getPopupImplView();
        // i is updated before each lookup, so the exception names the id that failed. The message
        // view is kept as a plain View.
        int i = 2131363853;
        TextView btnCancel = (TextView) AppUtils.findViewByIdRecursive(2131363853, rootView);
        if (btnCancel != null) {
            i = 2131363857;
            android.widget.TextView btnConfirm = (android.widget.TextView) AppUtils.findViewByIdRecursive(2131363857, rootView);
            if (btnConfirm != null) {
                i = 2131363966;
                View message = AppUtils.findViewByIdRecursive(2131363966, rootView);
                if (message != null) {
                    // The root must be a BLConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new DialogUnjoinUnfollowBinding((BLConstraintLayout) rootView, btnCancel, btnConfirm, message);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public UnJoinAndUnfollowDialog(Activity activity) {
        super(activity);
    }


    @Override
    public String getLogTag() {
        return "UnJoinAndUnfollowDialog";
    }
}

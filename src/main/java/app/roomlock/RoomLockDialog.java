/*
 * Shows a centred popup with a password field and cancel and confirm buttons for entering a room
 * password. getViewBinding resolves the layout's views. setupDialog then attaches a text watcher
 * to the field and one RoomLockClickListener to each button. The confirm listener reads inputText
 * and calls confirmCallback.
 */
package app.roomlock;

import binding.RoomLockBinding;

import app.share.TextChangeWatcher;

import app.ui.base.BaseCenterPopup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import app.tracking.ViewUtils;

import app.util2.AppUtils;

import app.room.callback.RoomRetryCallback;

public final class RoomLockDialog extends BaseCenterPopup {
    public static final int $stable = 0;
    /**
     * Called with the entered text on a valid confirm. It may stay null, in which case confirm
     * only closes the dialog.
     */
    public RoomRetryCallback confirmCallback;
    /**
     * Starts empty, and the confirm listener checks its length. Nothing in this class writes it
     * after the constructor.
     */
    public String inputText;

    public RoomLockDialog(Context context) {
        super(context);
        inputText = "";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558597;
    }

    @Override
    public RoomLockBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // id is the view being looked up; it is named in the error if missing.
        int id = 2131362141;
        BLEditText etRoomPwd = (BLEditText) AppUtils.findViewByIdRecursive(2131362141, popupImplView);
        if (etRoomPwd != null) {
            id = 2131363488;
            BLTextView btnCancel = (BLTextView) AppUtils.findViewByIdRecursive(2131363488, popupImplView);
            if (btnCancel != null) {
                id = 2131363577;
                // This view and the one checked after btnConfirm must exist, but neither is kept
                // in the binding.
                if ((TextView) AppUtils.findViewByIdRecursive(2131363577, popupImplView) != null) {
                    id = 2131363755;
                    BLTextView btnConfirm = (BLTextView) AppUtils.findViewByIdRecursive(2131363755, popupImplView);
                    if (btnConfirm != null) {
                        id = 2131363832;
                        if ((TextView) AppUtils.findViewByIdRecursive(2131363832, popupImplView) != null) {
                            // The popup's own root view serves as the binding root.
                            return new RoomLockBinding((BLConstraintLayout) popupImplView, etRoomPwd, btnCancel, btnConfirm);
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // The binding is null until it has been created, so listeners are attached only once it
        // exists.
        RoomLockBinding viewBinding = (RoomLockBinding) getMViewBinding();
        if (viewBinding != null) {
            viewBinding.etRoomPwd.addTextChangedListener(new TextChangeWatcher(this, 3));
            ViewUtils.setClickListener(viewBinding.btnCancel, null, new RoomLockClickListener(this, 0), 3);
            ViewUtils.setClickListener(viewBinding.btnConfirm, null, new RoomLockClickListener(this, 1), 3);
        }
    }

    @Override
    public EditText getEditTextViewCloseKeyboard() {
        RoomLockBinding viewBinding = (RoomLockBinding) getMViewBinding();
        // Gives the password field to the base popup, or null before the binding exists.
        return viewBinding != null ? viewBinding.etRoomPwd : null;
    }

    @Override
    public String getLogTag() {
        return "RoomLockDialog";
    }
}

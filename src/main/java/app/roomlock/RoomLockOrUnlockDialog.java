/*
 * Shows a centred popup that either locks the current room with a password or unlocks it,
 * depending on the lock status in RoomStateManager.roomInfo. getViewBinding resolves the views.
 * setupDialog prefills the field with the room's stored password and sets the title and confirm
 * label for the current status. RoomLockOrUnlockClickListener turns the confirm tap into a
 * confirmCallback call, reading the status again at click time rather than reusing the one seen at
 * setup.
 */
package app.roomlock;

import app.medal.ActionDispatcher;

import binding.RoomLockOrUnlockBinding;

import app.share.TextChangeWatcher;

import app.ui.base.BaseCenterPopup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;

import app.room.callback.RoomStateManager;

import app.tracking.ViewUtils;

import app.util2.AppUtils;

public final class RoomLockOrUnlockDialog extends BaseCenterPopup {
    public static final int $stable = 0;
    /**
     * Null until setupDialog runs, then the stored room password or "". The confirm listener
     * checks its length when the room is unlocked.
     */
    public String inputText;
    /**
     * Receives the password and a flag: FALSE when the room was locked at click time, TRUE
     * otherwise. It may stay null.
     */
    public ActionDispatcher confirmCallback;

    public RoomLockOrUnlockDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558598;
    }

    @Override
    public RoomLockOrUnlockBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // id is the view being looked up; it is named in the error if missing.
        int id = 2131362141;
        BLEditText etRoomPwd = (BLEditText) AppUtils.findViewByIdRecursive(2131362141, popupImplView);
        if (etRoomPwd != null) {
            id = 2131363488;
            BLTextView btnCancel = (BLTextView) AppUtils.findViewByIdRecursive(2131363488, popupImplView);
            if (btnCancel != null) {
                id = 2131363541;
                // This view and the next one must exist, but neither is passed to the binding.
                if ((TextView) AppUtils.findViewByIdRecursive(2131363541, popupImplView) != null) {
                    id = 2131363577;
                    if ((TextView) AppUtils.findViewByIdRecursive(2131363577, popupImplView) != null) {
                        id = 2131363755;
                        BLTextView btnConfirm = (BLTextView) AppUtils.findViewByIdRecursive(2131363755, popupImplView);
                        if (btnConfirm != null) {
                            id = 2131363832;
                            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363832, popupImplView);
                            if (tvTitle != null) {
                                // Unlike RoomLockDialog, the last view checked is kept as the
                                // title, so setupDialog can relabel it.
                                return new RoomLockOrUnlockBinding((BLConstraintLayout) popupImplView, etRoomPwd, btnCancel, btnConfirm, tvTitle);
                            }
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
        RoomLockOrUnlockBinding viewBinding = (RoomLockOrUnlockBinding) getMViewBinding();
        if (viewBinding != null) {
            TextView tvTitle = viewBinding.tvTitle;
            TextView btnConfirm = viewBinding.btnConfirm;
            BLEditText etRoomPwd = viewBinding.etRoomPwd;
            String value = null;
            boolean z = false;
            RoomInfoEntity $this$roomPwd2UnLock$iv2 = RoomStateManager.roomInfo;
            if ($this$roomPwd2UnLock$iv2 != null) value = $this$roomPwd2UnLock$iv2.getRoomPwd();
            // With no room info or no stored password, the field starts empty.
            if (value == null) value = "";
            inputText = value;
            etRoomPwd.setText(value);
            // Puts the cursor after the prefilled text, for example at position 4 for a
            // 4-character password.
            etRoomPwd.setSelection(inputText.length());
            // The watcher is added after setText, so it is not called for the prefill itself.
            etRoomPwd.addTextChangedListener(new TextChangeWatcher(this, 4));
            RoomInfoEntity $this$roomPwd2UnLock$iv2b = RoomStateManager.roomInfo;
            if ($this$roomPwd2UnLock$iv2b != null) z = $this$roomPwd2UnLock$iv2b.getLockStatus();
            boolean lock = z;
            // The two branches pick the title and confirm text for a locked versus an unlocked
            // room. With no room info, the unlocked pair is used.
            if (lock) {
                tvTitle.setText(2131952890);
                btnConfirm.setText(2131952948);
            } else {
                tvTitle.setText(2131952679);
                btnConfirm.setText(2131952195);
            }
            ViewUtils.setClickListener(viewBinding.btnCancel, null, new RoomLockOrUnlockClickListener(this, 0), 3);
            ViewUtils.setClickListener(btnConfirm, null, new RoomLockOrUnlockClickListener(this, 1), 3);
        }
    }

    @Override
    public String getLogTag() {
        return "RoomLockOrUnlockDialog";
    }

    @Override
    public EditText getEditTextViewCloseKeyboard() {
        RoomLockOrUnlockBinding viewBinding = (RoomLockOrUnlockBinding) getMViewBinding();
        return viewBinding != null ? viewBinding.etRoomPwd : null;
    }
}

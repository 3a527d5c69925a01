package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_room_lock_or_unlock. */
public final class RoomLockOrUnlockBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etRoomPwd;

    @NonNull
    public final com.noober.background.view.BLTextView btnCancel;

    @NonNull
    public final com.noober.background.view.BLTextView btnConfirm;

    @NonNull
    public final android.widget.TextView tvTitle;

    public RoomLockOrUnlockBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull com.noober.background.view.BLEditText etRoomPwd, @NonNull com.noober.background.view.BLTextView btnCancel, @NonNull com.noober.background.view.BLTextView btnConfirm, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.etRoomPwd = etRoomPwd;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLockOrUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_lock_or_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLockOrUnlockBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etRoomPwd = ViewBindings.findChildViewById(rootView, R.id.et_room_pwd);
        if (etRoomPwd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_room_pwd)));
        }
        com.noober.background.view.BLTextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cancel)));
        }
        com.noober.background.view.BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sure)));
        }
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
        }
        return new RoomLockOrUnlockBinding((com.noober.background.view.BLConstraintLayout) rootView, etRoomPwd, btnCancel, btnConfirm, tvTitle);
    }
}

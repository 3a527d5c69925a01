package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/** Views of dialog_room_lock_or_unlock (RoomLockOrUnlockDialog looks them up by id). */
public final class RoomLockOrUnlockBinding implements ViewBinding {
    @NonNull public final BLConstraintLayout rootView;
    @NonNull public final BLEditText etRoomPwd;
    @NonNull public final BLTextView btnCancel;
    @NonNull public final BLTextView btnConfirm;
    @NonNull public final TextView tvTitle;

    public RoomLockOrUnlockBinding(@NonNull BLConstraintLayout rootView, @NonNull BLEditText etRoomPwd,
                                   @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm,
                                   @NonNull TextView tvTitle) {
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
}

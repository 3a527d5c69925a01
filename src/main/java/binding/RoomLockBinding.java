package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/** Views of dialog_room_lock (RoomLockDialog looks them up by id). */
public final class RoomLockBinding implements ViewBinding {
    @NonNull public final BLConstraintLayout rootView;
    @NonNull public final BLEditText etRoomPwd;
    @NonNull public final BLTextView btnCancel;
    @NonNull public final BLTextView btnConfirm;

    public RoomLockBinding(@NonNull BLConstraintLayout rootView, @NonNull BLEditText etRoomPwd,
                           @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm) {
        this.rootView = rootView;
        this.etRoomPwd = etRoomPwd;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

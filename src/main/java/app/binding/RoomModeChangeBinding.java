package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the room-mode change confirm popup (RoomModeChangeDialog). */
public final class RoomModeChangeBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;
    public final com.noober.background.view.BLTextView cancelButton;
    public final android.widget.TextView contentText;
    public final android.widget.TextView enterButton;
    public final android.widget.TextView tipText;

    public RoomModeChangeBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, com.noober.background.view.BLTextView cancelButton, android.widget.TextView contentText, android.widget.TextView enterButton, android.widget.TextView tipText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.enterButton = enterButton;
        this.tipText = tipText;
    }

    @NonNull
    @Override
    public com.noober.background.view.BLConstraintLayout getRoot() {
        return rootView;
    }
}

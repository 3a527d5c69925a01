package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Upload-background popup: close, confirm and cancel around a description.
 */
public final class UploadBackgroundDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final com.noober.background.view.BLTextView confirmButton;

    @NonNull
    public final android.widget.TextView cancelButton;

    public UploadBackgroundDialogBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull com.noober.background.view.BLTextView confirmButton, @NonNull android.widget.TextView cancelButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

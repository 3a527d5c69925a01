package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.noober.background.view.BLEditText;

public final class SetPasswordBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLEditText passwordEdit;

    @NonNull
    public final BLEditText confirmEdit;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView passwordEye;

    @NonNull
    public final ImageView confirmEye;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView cancelButton;

    public SetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText passwordEdit, @NonNull BLEditText confirmEdit, @NonNull ImageView backButton, @NonNull ImageView passwordEye, @NonNull ImageView confirmEye, @NonNull TextView submitButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.backButton = backButton;
        this.passwordEye = passwordEye;
        this.confirmEye = confirmEye;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

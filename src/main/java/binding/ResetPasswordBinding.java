package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.noober.background.view.BLEditText;

public final class ResetPasswordBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLEditText passwordEdit;

    @NonNull
    public final BLEditText confirmPasswordEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final BLEditText verifyCodeEdit;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView passwordEyeIcon;

    @NonNull
    public final ImageView confirmEyeIcon;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final TextView countryCodeView;

    public ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText passwordEdit, @NonNull BLEditText confirmPasswordEdit, @NonNull EditText phoneEdit, @NonNull BLEditText verifyCodeEdit, @NonNull ImageView backButton, @NonNull ImageView passwordEyeIcon, @NonNull ImageView confirmEyeIcon, @NonNull TextView submitButton, @NonNull TextView sendCodeButton, @NonNull TextView countryCodeView) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.phoneEdit = phoneEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.backButton = backButton;
        this.passwordEyeIcon = passwordEyeIcon;
        this.confirmEyeIcon = confirmEyeIcon;
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.countryCodeView = countryCodeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

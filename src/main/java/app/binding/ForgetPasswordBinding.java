package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.noober.background.view.BLEditText;

public final class ForgetPasswordBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLEditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final BLEditText etSmsCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPasswordEye;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvConfirm;

    public ForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etPassword, @NonNull EditText etPhone, @NonNull BLEditText etSmsCode, @NonNull ImageView ivBack, @NonNull ImageView ivPasswordEye, @NonNull TextView tvAreaCode, @NonNull TextView tvGetCode, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.ivBack = ivBack;
        this.ivPasswordEye = ivPasswordEye;
        this.tvAreaCode = tvAreaCode;
        this.tvGetCode = tvGetCode;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

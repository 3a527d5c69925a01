package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ibFbLogin;

    @NonNull
    public final ImageView tvLoginForFeedback;

    @NonNull
    public final ImageView ibGoogleLogin;

    @NonNull
    public final ImageView btNext;

    @NonNull
    public final TextView tvAgreement;

    public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibFbLogin, @NonNull ImageView tvLoginForFeedback, @NonNull ImageView ibGoogleLogin, @NonNull ImageView btNext, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.ibFbLogin = ibFbLogin;
        this.tvLoginForFeedback = tvLoginForFeedback;
        this.ibGoogleLogin = ibGoogleLogin;
        this.btNext = btNext;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

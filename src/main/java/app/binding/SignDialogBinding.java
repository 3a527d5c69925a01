package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the sign-in popup (SignDialog): animation frame, close, gift, title, the two tips and the confirm button. */
public final class SignDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout flAnimation;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivGift;
    public final android.widget.ImageView ivTitleBottom;
    public final android.widget.TextView signTip;
    public final android.widget.TextView reSignTip;
    public final android.widget.TextView sureView;

    public SignDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout flAnimation, android.widget.ImageView ivClose, android.widget.ImageView ivGift, android.widget.ImageView ivTitleBottom, android.widget.TextView signTip, android.widget.TextView reSignTip, android.widget.TextView sureView) {
        this.rootView = rootView;
        this.flAnimation = flAnimation;
        this.ivClose = ivClose;
        this.ivGift = ivGift;
        this.ivTitleBottom = ivTitleBottom;
        this.signTip = signTip;
        this.reSignTip = reSignTip;
        this.sureView = sureView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the sign-in popup (SignDialog): animation frame, close, gift, title, the two tips, the confirm button and the signed state's views. */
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
    /** The signed state's views (title, text, icon, button text, sign button, the prize and its layout), set by the draw reply. */
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView buttonText;
    public final android.view.View signButton;
    public final android.widget.ImageView prizeImage;
    public final android.view.View prizeLayout;

    public SignDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout flAnimation, android.widget.ImageView ivClose, android.widget.ImageView ivGift, android.widget.ImageView ivTitleBottom, android.widget.TextView signTip, android.widget.TextView reSignTip, android.widget.TextView sureView) {
        this.rootView = rootView;
        this.flAnimation = flAnimation;
        this.ivClose = ivClose;
        this.ivGift = ivGift;
        this.ivTitleBottom = ivTitleBottom;
        this.signTip = signTip;
        this.reSignTip = reSignTip;
        this.sureView = sureView;
        this.titleText = rootView.findViewById(com.nw.nawa.voice.R.id.tvSignTitle);
        this.contentText = rootView.findViewById(com.nw.nawa.voice.R.id.tvSignContent);
        this.iconImage = rootView.findViewById(com.nw.nawa.voice.R.id.ivSignIcon);
        this.buttonText = rootView.findViewById(com.nw.nawa.voice.R.id.tvSignButton);
        this.signButton = rootView.findViewById(com.nw.nawa.voice.R.id.signButton);
        this.prizeImage = rootView.findViewById(com.nw.nawa.voice.R.id.ivPrize);
        this.prizeLayout = rootView.findViewById(com.nw.nawa.voice.R.id.prizeLayout);
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

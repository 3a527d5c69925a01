package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the lucky wheel winner dialog. */
public final class LuckyWheelWinnerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView avatarView;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView nickText;
    public final android.widget.TextView winGoldText;
    public final android.widget.TextView confirmView;

    public LuckyWheelWinnerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatarView, android.widget.ImageView closeButton, android.widget.TextView nickText, android.widget.TextView winGoldText, android.widget.TextView confirmView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.closeButton = closeButton;
        this.nickText = nickText;
        this.winGoldText = winGoldText;
        this.confirmView = confirmView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

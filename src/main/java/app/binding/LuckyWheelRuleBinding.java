package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the lucky wheel rule dialog: its level, fee and expiry lines. */
public final class LuckyWheelRuleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView levelText;
    public final android.widget.TextView feeText;
    public final android.widget.TextView shareFeeText;
    public final android.widget.TextView expireText;

    public LuckyWheelRuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView closeButton, android.widget.TextView levelText, android.widget.TextView feeText, android.widget.TextView shareFeeText, android.widget.TextView expireText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.levelText = levelText;
        this.feeText = feeText;
        this.shareFeeText = shareFeeText;
        this.expireText = expireText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

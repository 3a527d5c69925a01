package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the egg rule dialog. */
public final class EggRuleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;
    public final android.view.View bottomView;

    public EggRuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView closeButton, android.view.View bottomView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

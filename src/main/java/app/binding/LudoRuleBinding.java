package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Ludo rule popup: a close button and the disconnect rule.
 */
public final class LudoRuleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.view.View disconnectView;

    public LudoRuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.view.View disconnectView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.disconnectView = disconnectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

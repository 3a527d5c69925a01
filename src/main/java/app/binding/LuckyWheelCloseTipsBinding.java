package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the dialog that warns before the lucky wheel closes. */
public final class LuckyWheelCloseTipsBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView confirmButton;
    public final android.widget.TextView messageText;

    public LuckyWheelCloseTipsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView confirmButton, android.widget.TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

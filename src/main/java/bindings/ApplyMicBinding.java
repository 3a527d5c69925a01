package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the room's apply-for-mic panel: its button, the count badge and the label. */
public final class ApplyMicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final ImageView applyButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView applyText;
    public final int variant;

    public ApplyMicBinding(@NonNull ConstraintLayout panel, @NonNull ImageView applyButton, @NonNull TextView countText,
                           @NonNull TextView applyText, int variant) {
        this.panel = panel;
        this.applyButton = applyButton;
        this.countText = countText;
        this.applyText = applyText;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return panel;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the expand-bean rule popup (ExpandBeanRuleDialog). */
public final class ExpandBeanRuleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;

    public ExpandBeanRuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

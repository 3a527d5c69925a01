package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the expand-bean result popup (ExpandBeanResultDialog). */
public final class ExpandBeanResultBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView closeButton;
    public final androidx.recyclerview.widget.RecyclerView prizeList;
    public final android.widget.TextView confirmButton;

    public ExpandBeanResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView closeButton, androidx.recyclerview.widget.RecyclerView prizeList, android.widget.TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.prizeList = prizeList;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

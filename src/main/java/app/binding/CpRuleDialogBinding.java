package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * CP rule popup: rule text and a confirm button.
 */
public final class CpRuleDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLLinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvConfirm;

    public CpRuleDialogBinding(@NonNull com.noober.background.view.BLLinearLayout rootView, @NonNull android.widget.TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

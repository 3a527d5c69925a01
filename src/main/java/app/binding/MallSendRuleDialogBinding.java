package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Rules of giving mall items: a close button over the rule lines.
 */
public final class MallSendRuleDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    public MallSendRuleDialogBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

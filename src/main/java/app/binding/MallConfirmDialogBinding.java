package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Purchase confirmation popup: product image, price, validity, message, cancel and confirm.
 */
public final class MallConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivProduct;

    @NonNull
    public final android.widget.TextView tvGold;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final com.noober.background.view.BLTextView tvCancel;

    @NonNull
    public final com.noober.background.view.BLTextView tvConfirm;

    public MallConfirmDialogBinding(@NonNull android.widget.ImageView ivProduct, @NonNull android.widget.TextView tvGold, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvMessage, @NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull com.noober.background.view.BLTextView tvCancel, @NonNull com.noober.background.view.BLTextView tvConfirm) {
        this.ivProduct = ivProduct;
        this.tvGold = tvGold;
        this.tvTime = tvTime;
        this.tvMessage = tvMessage;
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

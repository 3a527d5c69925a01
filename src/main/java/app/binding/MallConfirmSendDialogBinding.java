package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Give-days popup of the mall: days to give with minus and plus, the days left, cancel and confirm.
 */
public final class MallConfirmSendDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivHeader;

    @NonNull
    public final android.widget.ImageView ivMinus;

    @NonNull
    public final android.widget.ImageView ivPlus;

    @NonNull
    public final android.widget.ImageView ivProduct;

    @NonNull
    public final com.noober.background.view.BLTextView tvCancel;

    @NonNull
    public final com.noober.background.view.BLTextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvGiveDays;

    @NonNull
    public final android.widget.TextView tvCanGiveDays;

    @NonNull
    public final android.widget.TextView tvRemainingDays;

    @NonNull
    public final android.widget.TextView tvTotalDays;

    public MallConfirmSendDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivHeader, @NonNull android.widget.ImageView ivMinus, @NonNull android.widget.ImageView ivPlus, @NonNull android.widget.ImageView ivProduct, @NonNull com.noober.background.view.BLTextView tvCancel, @NonNull com.noober.background.view.BLTextView tvConfirm, @NonNull android.widget.TextView tvGiveDays, @NonNull android.widget.TextView tvCanGiveDays, @NonNull android.widget.TextView tvRemainingDays, @NonNull android.widget.TextView tvTotalDays) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivProduct = ivProduct;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvGiveDays = tvGiveDays;
        this.tvCanGiveDays = tvCanGiveDays;
        this.tvRemainingDays = tvRemainingDays;
        this.tvTotalDays = tvTotalDays;
    }

    /** The minus button: the same view as ivMinus. */
    @NonNull
    public android.widget.ImageView getMinusButton() {
        return ivMinus;
    }

    /** The plus button: the same view as ivPlus. */
    @NonNull
    public android.widget.ImageView getPlusButton() {
        return ivPlus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

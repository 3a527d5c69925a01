package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A VIP gift card: picture, days left, days that can be given and the selected mark.
 */
public final class GiveDaysBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivPic;

    @NonNull
    public final android.widget.TextView tvDays;

    @NonNull
    public final android.widget.TextView tvGiveDays;

    @NonNull
    public final com.noober.background.view.BLView viewSelect;

    public GiveDaysBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivBg, @NonNull android.widget.ImageView ivPic, @NonNull android.widget.TextView tvDays, @NonNull android.widget.TextView tvGiveDays, @NonNull com.noober.background.view.BLView viewSelect) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivPic = ivPic;
        this.tvDays = tvDays;
        this.tvGiveDays = tvGiveDays;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

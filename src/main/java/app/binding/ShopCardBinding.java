package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A mall package card: price with coin, picture, days and the selected mark.
 */
public final class ShopCardBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivCoin;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivPic;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvDays;

    @NonNull
    public final com.noober.background.view.BLView viewSelect;

    public ShopCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivCoin, @NonNull android.widget.ImageView ivBg, @NonNull android.widget.ImageView ivPic, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvDays, @NonNull com.noober.background.view.BLView viewSelect) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivBg = ivBg;
        this.ivPic = ivPic;
        this.tvPrice = tvPrice;
        this.tvDays = tvDays;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

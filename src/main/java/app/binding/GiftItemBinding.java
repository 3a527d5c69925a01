package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Views of a gift row: the lucky-bag gift cell (gift_item) or the lucky-bag history row. */
public final class GiftItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public android.widget.ImageView check;
    public android.widget.ImageView image;
    public android.widget.TextView giftCoinText;
    public android.widget.ImageView imgIcon;
    public android.widget.TextView tvValue;
    public android.widget.TextView tvId;
    public android.widget.TextView tvUserId;
    public android.widget.TextView tvDesc;

    public GiftItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView check, android.widget.ImageView image, android.widget.TextView giftCoinText) {
        this.rootView = rootView;
        this.check = check;
        this.image = image;
        this.giftCoinText = giftCoinText;
    }

    public GiftItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView imgIcon, android.widget.TextView tvValue, android.widget.TextView tvId, android.widget.TextView tvUserId, android.widget.TextView tvDesc) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvValue = tvValue;
        this.tvId = tvId;
        this.tvUserId = tvUserId;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

}

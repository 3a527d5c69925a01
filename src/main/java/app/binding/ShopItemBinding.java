package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShopItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView daysText;

    public ShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectIcon, @NonNull ImageView levelIcon, @NonNull TextView descText, @NonNull TextView daysText) {
        this.rootView = rootView;
        this.selectIcon = selectIcon;
        this.levelIcon = levelIcon;
        this.descText = descText;
        this.daysText = daysText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The room's egg banner (app.luckywheel.ui.BannerController, kind 0): the winner's avatar, the
 * egg icon, the prize image, the gold amount, the nick and the bottom area that is clicked.
 */
public final class EggBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView avatar;
    public final ImageView icon;
    public final ImageView prize;
    public final TextView amount;
    public final TextView nick;
    public final View bottom;
    /** Which banner layout this binding holds (the number its creator passes). */
    public final int variant;

    public EggBannerBinding(@NonNull ConstraintLayout rootView, ImageView avatar, ImageView icon, ImageView prize,
            TextView amount, TextView nick, View bottom, int variant) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.prize = prize;
        this.amount = amount;
        this.nick = nick;
        this.bottom = bottom;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

package layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The expand-bean banner: avatar, prize image, amount, nick and the bottom area that is clicked. */
public final class BeanBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final View avatar;
    public final View prize;
    public final View amount;
    public final View nick;
    public final View bottom;
    /** Which banner layout this binding holds (the number its creator passes). */
    public final int variant;

    public BeanBannerBinding(@NonNull ConstraintLayout rootView, View avatar, View prize, View amount, View nick,
            View bottom, int variant) {
        this.rootView = rootView;
        this.avatar = avatar;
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

package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A banner with an avatar, one icon and one text (the unlock-gift and lucky-wheel banners). */
public final class SimpleBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView avatar;
    public final ImageView icon;
    public final TextView content;
    /** Which banner layout this binding holds (the number its creator passes). */
    public final int variant;

    public SimpleBannerBinding(@NonNull ConstraintLayout rootView, ImageView avatar, ImageView icon, TextView content,
            int variant) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.content = content;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

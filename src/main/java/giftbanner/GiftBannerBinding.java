package giftbanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The gift banner's normal layout: sender avatar, gift image and count, receiver and sender names. */
public final class GiftBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final View avatar;
    public final View giftImage;
    public final View giftCount;
    public final View targetName;
    public final View nick;
    /** Which banner layout this binding holds (the number its creator passes). */
    public final int variant;

    public GiftBannerBinding(@NonNull ConstraintLayout rootView, View avatar, View giftImage, View giftCount,
            View targetName, View nick, int variant) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.giftImage = giftImage;
        this.giftCount = giftCount;
        this.targetName = targetName;
        this.nick = nick;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

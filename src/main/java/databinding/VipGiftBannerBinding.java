package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The gift banner's VIP layout (VIP 5 and up): sender avatar, gift image, VIP level icon, the PAG
 * background, gift count, receiver and sender names.
 */
public final class VipGiftBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final View avatar;
    public final View giftImage;
    public final View levelIcon;
    public final View pagView;
    public final View giftCount;
    public final View targetName;
    public final View nick;

    public VipGiftBannerBinding(@NonNull ConstraintLayout rootView, View avatar, View giftImage, View levelIcon,
            View pagView, View giftCount, View targetName, View nick) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.giftImage = giftImage;
        this.levelIcon = levelIcon;
        this.pagView = pagView;
        this.giftCount = giftCount;
        this.targetName = targetName;
        this.nick = nick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

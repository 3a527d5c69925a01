package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The lucky-gift banner of the main screen's banner queue (ui.banner.BannerQueue kind 4): its
 * background, the sender's avatar, the message's background and text, the prize proportion and
 * the area that opens the room.
 */
public final class LuckGiftBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView background;
    public final ImageView avatarImage;
    public final ImageView messageBackground;
    public final TextView messageText;
    public final TextView proportionText;
    public final View clickArea;
    /** Which banner layout this binding holds (the number its creator passes). */
    public final int variant;

    public LuckGiftBannerBinding(@NonNull ConstraintLayout rootView, ImageView background, ImageView avatarImage,
            ImageView messageBackground, TextView messageText, TextView proportionText, View clickArea, int variant) {
        this.rootView = rootView;
        this.background = background;
        this.avatarImage = avatarImage;
        this.messageBackground = messageBackground;
        this.messageText = messageText;
        this.proportionText = proportionText;
        this.clickArea = clickArea;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

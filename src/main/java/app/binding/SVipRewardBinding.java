package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SVipRewardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView prizeImage;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView leftCountText;

    @NonNull
    public final TextView rewardText;

    public SVipRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prizeImage, @NonNull TextView closeButton, @NonNull TextView confirmButton, @NonNull TextView leftCountText, @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.prizeImage = prizeImage;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.leftCountText = leftCountText;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

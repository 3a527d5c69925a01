package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Give-VIP-days popup: the levels before and after, the count with minus and plus, the result.
 */
public final class VipConfirmSendBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView bgLeft;

    @NonNull
    public final android.widget.ImageView bgRight;

    @NonNull
    public final android.widget.ImageView currentLevelIcon;

    @NonNull
    public final android.widget.ImageView leftButton;

    @NonNull
    public final android.widget.ImageView previousLevelIcon;

    @NonNull
    public final android.widget.ImageView rightButton;

    @NonNull
    public final com.noober.background.view.BLTextView rightTouchArea;

    @NonNull
    public final com.noober.background.view.BLTextView leftTouchArea;

    @NonNull
    public final android.widget.TextView giveCountText;

    @NonNull
    public final android.widget.TextView resultText;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView daysText;

    public VipConfirmSendBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView bgLeft, @NonNull android.widget.ImageView bgRight, @NonNull android.widget.ImageView currentLevelIcon, @NonNull android.widget.ImageView leftButton, @NonNull android.widget.ImageView previousLevelIcon, @NonNull android.widget.ImageView rightButton, @NonNull com.noober.background.view.BLTextView rightTouchArea, @NonNull com.noober.background.view.BLTextView leftTouchArea, @NonNull android.widget.TextView giveCountText, @NonNull android.widget.TextView resultText, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView daysText) {
        this.rootView = rootView;
        this.bgLeft = bgLeft;
        this.bgRight = bgRight;
        this.currentLevelIcon = currentLevelIcon;
        this.leftButton = leftButton;
        this.previousLevelIcon = previousLevelIcon;
        this.rightButton = rightButton;
        this.rightTouchArea = rightTouchArea;
        this.leftTouchArea = leftTouchArea;
        this.giveCountText = giveCountText;
        this.resultText = resultText;
        this.descText = descText;
        this.daysText = daysText;
    }

    /** The minus button: the same view as leftButton. */
    @NonNull
    public android.widget.ImageView getIvSubtract() {
        return leftButton;
    }

    /** The plus button: the same view as rightButton. */
    @NonNull
    public android.widget.ImageView getIvAdd() {
        return rightButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

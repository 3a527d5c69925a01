package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the lucky wheel dialog. */
public final class DialogLuckyWheelBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ifCenter;
    public final android.widget.ImageView ivRank;
    public final android.widget.ImageView ivEggBalls;
    public final android.widget.ImageView ivMusic;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivRule;
    public final com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView ivProfile;
    public final android.widget.TextView tvChargePlanName;
    public final android.widget.TextView tvPrizePlanDate;
    public final com.noober.background.view.BLTextView tvGuanQuantity;

    public DialogLuckyWheelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ifCenter, android.widget.ImageView ivRank, android.widget.ImageView ivEggBalls, android.widget.ImageView ivMusic, android.widget.ImageView ivClose, android.widget.ImageView ivRule, com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView ivProfile, android.widget.TextView tvChargePlanName, android.widget.TextView tvPrizePlanDate, com.noober.background.view.BLTextView tvGuanQuantity) {
        this.rootView = rootView;
        this.ifCenter = ifCenter;
        this.ivRank = ivRank;
        this.ivEggBalls = ivEggBalls;
        this.ivMusic = ivMusic;
        this.ivClose = ivClose;
        this.ivRule = ivRule;
        this.ivProfile = ivProfile;
        this.tvChargePlanName = tvChargePlanName;
        this.tvPrizePlanDate = tvPrizePlanDate;
        this.tvGuanQuantity = tvGuanQuantity;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

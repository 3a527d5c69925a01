package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * Views of the lucky wheel dialog (layout dialog_lucky_wheel), the one binding that LuckyWheelDialog
 * builds and its helpers cast to: the centre button (ifCenter, also read as ivCenterBtn), the
 * wheel, the counters and the buttons, and the countdown, wheel background, winner and start
 * images that the spin's helpers set.
 */
public final class LuckyWheelDialogBinding implements ViewBinding {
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
    public final android.widget.ImageView ivCenterBtn;
    public final android.widget.ImageView countdownImage;
    public final android.widget.ImageView ivWheelBg;
    public final android.widget.ImageView image;
    public final android.widget.ImageView ivStart;

    public LuckyWheelDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ifCenter, android.widget.ImageView ivRank, android.widget.ImageView ivEggBalls, android.widget.ImageView ivMusic, android.widget.ImageView ivClose, android.widget.ImageView ivRule, com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView ivProfile, android.widget.TextView tvChargePlanName, android.widget.TextView tvPrizePlanDate, com.noober.background.view.BLTextView tvGuanQuantity) {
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
        this.ivCenterBtn = ifCenter;
        this.countdownImage = required(rootView, R.id.countdown_image);
        this.ivWheelBg = required(rootView, R.id.iv_wheel_bg);
        this.image = required(rootView, R.id.image);
        this.ivStart = required(rootView, R.id.iv_start);
    }

    private static android.widget.ImageView required(View rootView, int id) {
        android.widget.ImageView view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}

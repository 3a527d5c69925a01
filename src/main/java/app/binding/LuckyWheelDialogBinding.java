package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class LuckyWheelDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView countdownImage;

    @NonNull
    public final android.view.View ivCenterBtn;

    @NonNull
    public final android.widget.ImageView ivWheelBg;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.view.View ivClose;

    @NonNull
    public final android.widget.ImageView ivStart;

    @NonNull
    public final android.view.View ivMusic;

    public LuckyWheelDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView countdownImage, android.view.View ivCenterBtn, android.widget.ImageView ivWheelBg, android.widget.ImageView image, android.view.View ivClose, android.widget.ImageView ivStart, android.view.View ivMusic) {
        this.rootView = rootView;
        this.countdownImage = countdownImage;
        this.ivCenterBtn = ivCenterBtn;
        this.ivWheelBg = ivWheelBg;
        this.image = image;
        this.ivClose = ivClose;
        this.ivStart = ivStart;
        this.ivMusic = ivMusic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyWheelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lucky_wheel_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static LuckyWheelDialogBinding bind(@NonNull View rootView) {
        android.widget.ImageView countdownImage = ViewBindings.findChildViewById(rootView, R.id.countdown_image);
        if (countdownImage == null) {
            throw missing(rootView, R.id.countdown_image);
        }
        android.view.View ivCenterBtn = ViewBindings.findChildViewById(rootView, R.id.iv_center_btn);
        if (ivCenterBtn == null) {
            throw missing(rootView, R.id.iv_center_btn);
        }
        android.widget.ImageView ivWheelBg = ViewBindings.findChildViewById(rootView, R.id.iv_wheel_bg);
        if (ivWheelBg == null) {
            throw missing(rootView, R.id.iv_wheel_bg);
        }
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw missing(rootView, R.id.image);
        }
        android.view.View ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        android.widget.ImageView ivStart = ViewBindings.findChildViewById(rootView, R.id.iv_start);
        if (ivStart == null) {
            throw missing(rootView, R.id.iv_start);
        }
        android.view.View ivMusic = ViewBindings.findChildViewById(rootView, R.id.iv_music);
        if (ivMusic == null) {
            throw missing(rootView, R.id.iv_music);
        }
        return new LuckyWheelDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, countdownImage, ivCenterBtn, ivWheelBg, image, ivClose, ivStart, ivMusic);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

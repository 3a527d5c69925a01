package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class MarqueeItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView medalView;

    public final android.widget.ImageView ivLat;

    public final android.widget.ImageView ivLng;

    public final android.widget.ImageView ivMic;

    public final android.widget.ImageView ivType;

    public final android.widget.ImageView ivUser;

    public final android.widget.ImageView ivVip;

    public final android.widget.TextView tvStatus;

    public final android.widget.TextView tvText;

    public final android.widget.TextView tvTitle;

    public final android.widget.ImageView secondImage;

    public final android.widget.ImageView thirdImage;

    public final android.widget.ImageView fourthImage;

    public final android.widget.ImageView fifthImage;

    public final android.widget.ImageView sixthImage;

    public final android.widget.ImageView seventhImage;

    public final android.widget.TextView firstText;

    public final android.widget.TextView marqueeText;

    public final android.widget.TextView secondText;

    public MarqueeItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView medalView, android.widget.ImageView ivLat, android.widget.ImageView ivLng, android.widget.ImageView ivMic, android.widget.ImageView ivType, android.widget.ImageView ivUser, android.widget.ImageView ivVip, android.widget.TextView tvStatus, android.widget.TextView tvText, android.widget.TextView tvTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.medalView = medalView;
        this.ivLat = ivLat;
        this.ivLng = ivLng;
        this.ivMic = ivMic;
        this.ivType = ivType;
        this.ivUser = ivUser;
        this.ivVip = ivVip;
        this.tvStatus = tvStatus;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.secondImage = null;
        this.thirdImage = null;
        this.fourthImage = null;
        this.fifthImage = null;
        this.sixthImage = null;
        this.seventhImage = null;
        this.firstText = null;
        this.marqueeText = null;
        this.secondText = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marquee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static MarqueeItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView medalView = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        android.widget.ImageView ivLat = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        android.widget.ImageView ivLng = ViewBindings.findChildViewById(rootView, R.id.iv_lng);
        android.widget.ImageView ivMic = ViewBindings.findChildViewById(rootView, R.id.iv_mic);
        android.widget.ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
        android.widget.ImageView ivUser = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        android.widget.ImageView ivVip = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        android.widget.TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        android.widget.TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_marquee);
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        return new MarqueeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, medalView, ivLat, ivLng, ivMic, ivType, ivUser, ivVip, tvStatus, tvText, tvTitle, 0);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView medalView;

    // The user row of the user lists (item_user_info, UserInfoDelegate): bind() fills these when
    // the layout has them. tvMedal is the medal line, the same view as medalView.
    public android.widget.ImageView ivAvatar;
    public com.nw.nawa.voice.weight.GradientTextView tvNick;
    public com.opensource.svgaplayer.SVGAImageView svgaVip;
    public android.widget.ImageView ivVipMedal;
    public android.widget.ImageView ivGender;
    public android.widget.ImageView ivExperLevel;
    public android.widget.ImageView ivCharmLevel;
    public android.widget.ImageView ivIdBadge;
    public com.nw.nawa.voice.weight.GradientTextView tvId;
    public android.widget.ImageView ivCountry;
    public android.widget.TextView tvMedal;

    public UserInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView medalView) {
        this.rootView = rootView;
        this.medalView = medalView;
        this.tvMedal = medalView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        android.widget.TextView medalView = ViewBindings.findChildViewById(rootView, R.id.medal_view);
        if (medalView == null) {
            throw missing(rootView, R.id.medal_view);
        }
        UserInfoBinding binding = new UserInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, medalView);
        binding.ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        binding.tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        binding.svgaVip = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        binding.ivVipMedal = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        binding.ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        binding.ivExperLevel = ViewBindings.findChildViewById(rootView, R.id.iv_exper_level);
        binding.ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        binding.ivIdBadge = ViewBindings.findChildViewById(rootView, R.id.iv_id_badge);
        binding.tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
        binding.ivCountry = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

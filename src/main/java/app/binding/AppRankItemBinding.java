package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class AppRankItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView medalView;

    @NonNull
    public final android.widget.ImageView countryImage;

    @NonNull
    public final android.widget.ImageView genderImage;

    @NonNull
    public final android.widget.ImageView vipBadge;

    @NonNull
    public final android.widget.ImageView experImage;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView vipSvga;

    @NonNull
    public final android.widget.TextView diffText;

    @NonNull
    public final android.widget.TextView medalText;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView nickText;

    @NonNull
    public final android.widget.TextView rankText;

    public AppRankItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatarImage, android.widget.ImageView medalView, android.widget.ImageView countryImage, android.widget.ImageView genderImage, android.widget.ImageView vipBadge, android.widget.ImageView experImage, com.opensource.svgaplayer.SVGAImageView vipSvga, android.widget.TextView diffText, android.widget.TextView medalText, com.nw.nawa.voice.weight.GradientTextView nickText, android.widget.TextView rankText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.medalView = medalView;
        this.countryImage = countryImage;
        this.genderImage = genderImage;
        this.vipBadge = vipBadge;
        this.experImage = experImage;
        this.vipSvga = vipSvga;
        this.diffText = diffText;
        this.medalText = medalText;
        this.nickText = nickText;
        this.rankText = rankText;
    }

    /** The charm level image (the third view the rank row passes), under the name the row binder reads. */
    public android.widget.ImageView getCharmImage() {
        return medalView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static AppRankItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (avatarImage == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        android.widget.ImageView medalView = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        if (medalView == null) {
            throw missing(rootView, R.id.iv_charm_level);
        }
        android.widget.ImageView countryImage = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        if (countryImage == null) {
            throw missing(rootView, R.id.iv_country);
        }
        android.widget.ImageView genderImage = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        if (genderImage == null) {
            throw missing(rootView, R.id.iv_gender);
        }
        android.widget.ImageView vipBadge = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        if (vipBadge == null) {
            throw missing(rootView, R.id.iv_vip_medal);
        }
        android.widget.ImageView experImage = ViewBindings.findChildViewById(rootView, R.id.iv_wealth_level);
        if (experImage == null) {
            throw missing(rootView, R.id.iv_wealth_level);
        }
        com.opensource.svgaplayer.SVGAImageView vipSvga = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        if (vipSvga == null) {
            throw missing(rootView, R.id.svga_vip);
        }
        android.widget.TextView diffText = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        if (diffText == null) {
            throw missing(rootView, R.id.tv_amount);
        }
        android.widget.TextView medalText = ViewBindings.findChildViewById(rootView, R.id.tv_marquee);
        if (medalText == null) {
            throw missing(rootView, R.id.tv_marquee);
        }
        com.nw.nawa.voice.weight.GradientTextView nickText = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        if (nickText == null) {
            throw missing(rootView, R.id.tv_nickname);
        }
        android.widget.TextView rankText = ViewBindings.findChildViewById(rootView, R.id.tv_num);
        if (rankText == null) {
            throw missing(rootView, R.id.tv_num);
        }
        return new AppRankItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarImage, medalView, countryImage, genderImage, vipBadge, experImage, vipSvga, diffText, medalText, nickText, rankText);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

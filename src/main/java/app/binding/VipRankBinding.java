package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout item_vip_rank. */
public final class VipRankBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView numberText;

    @NonNull
    public final com.nw.nawa.voice.weight.headwear.HeadWearView headWearView;

    @NonNull
    public final android.widget.ImageView vipMedal;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView nameText;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaView;

    @NonNull
    public final android.widget.ImageView idBadge;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView idText;

    @NonNull
    public final android.widget.ImageView regionImage;

    @NonNull
    public final android.widget.ImageView genderIcon;

    @NonNull
    public final android.widget.TextView charmText;

    public VipRankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView numberText, @NonNull com.nw.nawa.voice.weight.headwear.HeadWearView headWearView, @NonNull android.widget.ImageView vipMedal, @NonNull com.nw.nawa.voice.weight.GradientTextView nameText, @NonNull com.opensource.svgaplayer.SVGAImageView svgaView, @NonNull android.widget.ImageView idBadge, @NonNull com.nw.nawa.voice.weight.GradientTextView idText, @NonNull android.widget.ImageView regionImage, @NonNull android.widget.ImageView genderIcon, @NonNull android.widget.TextView charmText) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.headWearView = headWearView;
        this.vipMedal = vipMedal;
        this.nameText = nameText;
        this.svgaView = svgaView;
        this.idBadge = idBadge;
        this.idText = idText;
        this.regionImage = regionImage;
        this.genderIcon = genderIcon;
        this.charmText = charmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRankBinding bind(@NonNull View rootView) {
        android.widget.TextView numberText = ViewBindings.findChildViewById(rootView, R.id.tv_vip_rank_number);
        if (numberText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_vip_rank_number)));
        }
        com.nw.nawa.voice.weight.headwear.HeadWearView headWearView = ViewBindings.findChildViewById(rootView, R.id.userId);
        if (headWearView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.userId)));
        }
        android.widget.ImageView vipMedal = ViewBindings.findChildViewById(rootView, R.id.iv_vip_rank_medal);
        if (vipMedal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_vip_rank_medal)));
        }
        com.nw.nawa.voice.weight.GradientTextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_vip_rank_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_vip_rank_name)));
        }
        com.opensource.svgaplayer.SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, R.id.svgaView);
        if (svgaView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svgaView)));
        }
        android.widget.ImageView idBadge = ViewBindings.findChildViewById(rootView, R.id.iv_vip_rank_id_badge);
        if (idBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_vip_rank_id_badge)));
        }
        com.nw.nawa.voice.weight.GradientTextView idText = ViewBindings.findChildViewById(rootView, R.id.tv_vip_rank_id);
        if (idText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_vip_rank_id)));
        }
        android.widget.ImageView regionImage = ViewBindings.findChildViewById(rootView, R.id.iv_vip_rank_region);
        if (regionImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_vip_rank_region)));
        }
        android.widget.ImageView genderIcon = ViewBindings.findChildViewById(rootView, R.id.iv_vip_rank_gender);
        if (genderIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_vip_rank_gender)));
        }
        android.widget.TextView charmText = ViewBindings.findChildViewById(rootView, R.id.tv_vip_rank_charm);
        if (charmText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_vip_rank_charm)));
        }
        return new VipRankBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, numberText, headWearView, vipMedal, nameText, svgaView, idBadge, idText, regionImage, genderIcon, charmText);
    }
}

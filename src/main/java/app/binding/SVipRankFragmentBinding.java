package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class SVipRankFragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View ivAvatar;

    @NonNull
    public final android.view.View ivCharmLevel;

    @NonNull
    public final android.view.View ivExpLevel;

    @NonNull
    public final android.widget.ImageView ivRegion;

    @NonNull
    public final android.widget.ImageView ivSvipBg;

    @NonNull
    public final android.widget.ImageView ivSvipNote;

    @NonNull
    public final android.widget.ImageView medalView;

    @NonNull
    public final android.widget.ImageView svgaFrame;

    @NonNull
    public final android.widget.ImageView yearArrowIv;

    @NonNull
    public final app.binding.NoticeItemBinding firstTopItem;

    @NonNull
    public final app.binding.NoticeItemBinding secondTopItem;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tvMedal;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView firstSvga;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView secondSvga;

    @NonNull
    public final android.widget.TextView yearText;

    @NonNull
    public final com.nw.nawa.voice.weight.GradientTextView nickView;

    @NonNull
    public final android.widget.TextView svipRakTvTime;

    @NonNull
    public final android.view.View ivGender;

    @NonNull
    public final com.noober.background.view.BLView statusBarView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View yearLayout;

    public SVipRankFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View ivAvatar, android.view.View ivCharmLevel, android.view.View ivExpLevel, android.widget.ImageView ivRegion, android.widget.ImageView ivSvipBg, android.widget.ImageView ivSvipNote, android.widget.ImageView medalView, android.widget.ImageView svgaFrame, android.widget.ImageView yearArrowIv, app.binding.NoticeItemBinding firstTopItem, app.binding.NoticeItemBinding secondTopItem, androidx.recyclerview.widget.RecyclerView tvMedal, com.opensource.svgaplayer.SVGAImageView firstSvga, com.opensource.svgaplayer.SVGAImageView secondSvga, android.widget.TextView yearText, com.nw.nawa.voice.weight.GradientTextView nickView, android.widget.TextView svipRakTvTime, android.view.View ivGender, com.noober.background.view.BLView statusBarView) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevel = ivCharmLevel;
        this.ivExpLevel = ivExpLevel;
        this.ivRegion = ivRegion;
        this.ivSvipBg = ivSvipBg;
        this.ivSvipNote = ivSvipNote;
        this.medalView = medalView;
        this.svgaFrame = svgaFrame;
        this.yearArrowIv = yearArrowIv;
        this.firstTopItem = firstTopItem;
        this.secondTopItem = secondTopItem;
        this.tvMedal = tvMedal;
        this.firstSvga = firstSvga;
        this.secondSvga = secondSvga;
        this.yearText = yearText;
        this.nickView = nickView;
        this.svipRakTvTime = svipRakTvTime;
        this.ivGender = ivGender;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SVipRankFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.svip_rank_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static SVipRankFragmentBinding bind(@NonNull View rootView) {
        android.view.View ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        android.view.View ivCharmLevel = ViewBindings.findChildViewById(rootView, R.id.iv_charm_level);
        android.view.View ivExpLevel = ViewBindings.findChildViewById(rootView, R.id.iv_exp_level);
        android.widget.ImageView ivRegion = ViewBindings.findChildViewById(rootView, R.id.iv_cover_overlay);
        android.widget.ImageView ivSvipBg = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_level);
        android.widget.ImageView ivSvipNote = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge);
        android.widget.ImageView medalView = ViewBindings.findChildViewById(rootView, R.id.app_3ea5c37c2b98a566_iv_wadge_2);
        android.widget.ImageView svgaFrame = ViewBindings.findChildViewById(rootView, R.id.iv_wealth_level);
        android.widget.ImageView yearArrowIv = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_year_arrow_iv);
        View firstTopItemView = ViewBindings.findChildViewById(rootView, R.id.first_top_item);
        if (firstTopItemView == null) {
            throw missing(rootView, R.id.first_top_item);
        }
        app.binding.NoticeItemBinding firstTopItem = app.binding.NoticeItemBinding.bind(firstTopItemView);
        View secondTopItemView = ViewBindings.findChildViewById(rootView, R.id.second_top_item);
        if (secondTopItemView == null) {
            throw missing(rootView, R.id.second_top_item);
        }
        app.binding.NoticeItemBinding secondTopItem = app.binding.NoticeItemBinding.bind(secondTopItemView);
        androidx.recyclerview.widget.RecyclerView tvMedal = ViewBindings.findChildViewById(rootView, R.id.rv_rank);
        com.opensource.svgaplayer.SVGAImageView firstSvga = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_first_svga);
        com.opensource.svgaplayer.SVGAImageView secondSvga = ViewBindings.findChildViewById(rootView, R.id.svga_vip);
        android.widget.TextView yearText = ViewBindings.findChildViewById(rootView, R.id.tv_marquee);
        com.nw.nawa.voice.weight.GradientTextView nickView = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        android.widget.TextView svipRakTvTime = ViewBindings.findChildViewById(rootView, R.id.select_year_year_text);
        android.view.View ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        com.noober.background.view.BLView statusBarView = ViewBindings.findChildViewById(rootView, R.id.s_vip_rank_status_bar);
        SVipRankFragmentBinding binding = new SVipRankFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAvatar, ivCharmLevel, ivExpLevel, ivRegion, ivSvipBg, ivSvipNote, medalView, svgaFrame, yearArrowIv, firstTopItem, secondTopItem, tvMedal, firstSvga, secondSvga, yearText, nickView, svipRakTvTime, ivGender, statusBarView);
        binding.yearLayout = ViewBindings.findChildViewById(rootView, R.id.year_layout);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
